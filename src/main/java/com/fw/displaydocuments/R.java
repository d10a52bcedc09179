package com.fw.displaydocuments;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int hold=0x7f040000;
        public static final int slide_left=0x7f040001;
        public static final int slide_right=0x7f040002;
        public static final int spinner=0x7f040003;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int back01=0x7f020000;
        public static final int back02=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int bg_blue=0x7f020003;
        public static final int cb_c=0x7f020004;
        public static final int cb_un=0x7f020005;
        public static final int checked_checkbox=0x7f020006;
        public static final int cnf_pwd_ed=0x7f020007;
        public static final int custom_checkbox_reg=0x7f020008;
        public static final int doc=0x7f020009;
        public static final int doc_icon=0x7f02000a;
        public static final int edoc_logo=0x7f02000b;
        public static final int edocicon=0x7f02000c;
        public static final int folder=0x7f02000d;
        public static final int get_docs=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int icon=0x7f020010;
        public static final int input=0x7f020011;
        public static final int left_arrow=0x7f020012;
        public static final int list_row_shape=0x7f020013;
        public static final int logo_login=0x7f020014;
        public static final int mail_ed=0x7f020015;
        public static final int next=0x7f020016;
        public static final int one=0x7f020017;
        public static final int pdf=0x7f020018;
        public static final int pin=0x7f020019;
        public static final int previous=0x7f02001a;
        public static final int progress_hud_bg=0x7f02001b;
        public static final int pwd=0x7f02001c;
        public static final int pwd_ed=0x7f02001d;
        public static final int rect=0x7f02001e;
        public static final int registration_header=0x7f02001f;
        public static final int right_arrow=0x7f020020;
        public static final int spinner_0=0x7f020021;
        public static final int spinner_1=0x7f020022;
        public static final int spinner_10=0x7f020023;
        public static final int spinner_11=0x7f020024;
        public static final int spinner_2=0x7f020025;
        public static final int spinner_3=0x7f020026;
        public static final int spinner_4=0x7f020027;
        public static final int spinner_5=0x7f020028;
        public static final int spinner_6=0x7f020029;
        public static final int spinner_7=0x7f02002a;
        public static final int spinner_8=0x7f02002b;
        public static final int spinner_9=0x7f02002c;
        public static final int splash=0x7f02002d;
        public static final int splash1=0x7f02002e;
        public static final int sss=0x7f02002f;
        public static final int un_ed=0x7f020030;
        public static final int unchecked_checkbox=0x7f020031;
        public static final int user=0x7f020032;
        public static final int zoom_in=0x7f020033;
        public static final int zoom_out=0x7f020034;
    }
    public static final class id {
        public static final int action_settings=0x7f090026;
        public static final int btExit=0x7f09001e;
        public static final int btOK=0x7f09001f;
        public static final int button1=0x7f090007;
        public static final int button2=0x7f09001c;
        public static final int button_next=0x7f09000d;
        public static final int button_pre=0x7f09000c;
        public static final int checkBox1=0x7f09001a;
        public static final int containWebView=0x7f090025;
        public static final int editText1=0x7f090004;
        public static final int editText2=0x7f090005;
        public static final int editText3=0x7f090006;
        public static final int editText_un=0x7f090003;
        public static final int etPassword=0x7f09001d;
        public static final int he=0x7f090019;
        public static final int header=0x7f090000;
        public static final int header12=0x7f090001;
        public static final int header122=0x7f090018;
        public static final int header123=0x7f090002;
        public static final int imageView1=0x7f090015;
        public static final int listview=0x7f09000b;
        public static final int message=0x7f090021;
        public static final int pagenum_edit=0x7f09000f;
        public static final int rel=0x7f090024;
        public static final int rel1=0x7f090022;
        public static final int rel_header=0x7f090010;
        public static final int rel_ref=0x7f090009;
        public static final int rem=0x7f09001b;
        public static final int spinnerImageView=0x7f090020;
        public static final int textView1=0x7f090008;
        public static final int textView2=0x7f09000a;
        public static final int textView3=0x7f090011;
        public static final int textView4=0x7f090012;
        public static final int textView5=0x7f090014;
        public static final int textView6=0x7f090013;
        public static final int textView_nameofdoc=0x7f090017;
        public static final int textViewdate=0x7f090016;
        public static final int tv=0x7f090023;
        public static final int username_view=0x7f09000e;
    }
    public static final class layout {
        public static final int activity_registration=0x7f030000;
        public static final int activity_splash=0x7f030001;
        public static final int alldocuments=0x7f030002;
        public static final int dialog_pagenumber=0x7f030003;
        public static final int list_documents=0x7f030004;
        public static final int list_rowview_doc=0x7f030005;
        public static final int login=0x7f030006;
        public static final int login_tab=0x7f030007;
        public static final int pdf_file_password=0x7f030008;
        public static final int progress_hud=0x7f030009;
        public static final int soap_parsing=0x7f03000a;
    }
    public static final class menu {
        public static final int registration=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        /** Application theme.
    	*/
        public static final int AppTheme=0x7f070001;
        public static final int ProgressHUD=0x7f070002;
    }
}

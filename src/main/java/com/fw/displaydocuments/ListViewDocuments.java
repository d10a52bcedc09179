/*
 * Fetches a user's document list from a SOAP web service, shows it six rows at a time, and
 * downloads a document when its row is tapped. onCreate takes the credentials from the intent and
 * calls soap() synchronously. soap() parses every result row into arrayList, then listsort_date()
 * reverses the rows into arrayList_d_reverse and fills arrayList_page with the first six.
 * gettotalpages() sets page_max and rem, and the next and previous buttons slide a six-row window
 * over arrayList_d_reverse through the shared counters current_page, start and last. After each
 * move a new CustomAdapter is set. Refresh restarts the activity with the same extras, and logout
 * opens Login.
 */
package com.fw.displaydocuments;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class ListViewDocuments extends Activity implements OnCancelListener
{
	Button button_next, button_pre;
	ProgressHUD mProgressHUD;
	DetectNetwork detectNetwork;
	String reference;
	ListView listView;
	TextView textView1_logout, refresh;
	String pin, companyref, userref;
	/**
	 * page_max is the number of six-row pages and rem is the number of rows on a short last page
	 * (0 when the rows divide evenly); both are set by gettotalpages.
	 */
	int page_max, rem;

	/**
	 * Every parsed row, in the order the server returned them; each map holds docid, docfilename,
	 * doctypedesc, Url and doccreated.
	 */
	ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();

	DateTime datetimearray[] = new DateTime[0];
	ArrayList<DateTime> dateTimes = new ArrayList<DateTime>();

	/**
	 * The rows currently shown. CustomAdapter reads this list directly, so it must be refilled
	 * before a new adapter is set.
	 */
	ArrayList<HashMap<String, String>> arrayList_page = new ArrayList<HashMap<String, String>>();
	/**
	 * arrayList in reverse order; all paging indices point into this list.
	 */
	ArrayList<HashMap<String, String>> arrayList_d_reverse = new ArrayList<HashMap<String, String>>();
	private String NAMESPACE = "http://docservice.example/", SOAP_ACTION = "http://docservice.example/GetEDocGuestDocList", METHOD_NAME = "GetEDocGuestDocList", URL = "https://master.docservice.example/service.asmx";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alldocuments);
		// permitAll lifts the thread policy so the blocking soap() call below can do network I/O
		// on the UI thread without the platform rejecting it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		Bundle bundle = getIntent().getExtras();
		detectNetwork = new DetectNetwork();
		if (bundle != null)
		{
			pin = bundle.getString("pwd");
			reference = bundle.getString("ref");
			// ref is expected as company/user. Limit -1 keeps trailing empty parts, so "abc/"
			// gives an empty userref; a ref without "/" has no index 1, and the line after next
			// throws.
			String reference_parts[] = reference.split("/", -1);
			companyref = reference_parts[0];
			userref = reference_parts[1];
		}
		listView = (ListView) findViewById(R.id.listview);
		textView1_logout = (TextView) findViewById(R.id.textView1);
		button_next = (Button) findViewById(R.id.button_next);
		button_pre = (Button) findViewById(R.id.button_pre);
		refresh = (TextView) findViewById(R.id.textView2);
		if (detectNetwork.hasConnection(ListViewDocuments.this))
		{
			try
			{
				// Runs synchronously. When it returns, arrayList, arrayList_d_reverse and the
				// first page are already filled, and gettotalpages below depends on that. On
				// failure the lists stay empty and an alert is shown.
				soap(METHOD_NAME, SOAP_ACTION, NAMESPACE, URL);
			}
			catch (IOException e1)
			{
				e1.printStackTrace();
				new AlertDialogManager().showAlertDialog(ListViewDocuments.this, "e Doc", "Could not load the documents", true);
			}
			catch (XmlPullParserException e1)
			{
				e1.printStackTrace();
				new AlertDialogManager().showAlertDialog(ListViewDocuments.this, "e Doc", "Could not load the documents", true);
			}
		}
		else
		{
			AlertDialogManager alertDialogManager = new AlertDialogManager();
			alertDialogManager.showAlertDialog(ListViewDocuments.this, "e Doc", "No internet connection ", true);
		}

		refresh.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0)
			{
				// Refresh restarts this activity with the same pwd and ref extras instead of
				// reloading in place, so all paging state starts over from page 1.
				if (detectNetwork.hasConnection(ListViewDocuments.this))
				{
					mProgressHUD = ProgressHUD.show(ListViewDocuments.this, "Waiting", true, true, ListViewDocuments.this);
					Intent i = new Intent(ListViewDocuments.this, ListViewDocuments.class);
					i.putExtra("pwd", pin);
					i.putExtra("ref", reference);
					startActivity(i);
					overridePendingTransition(R.anim.slide_right, R.anim.hold);
					finish();
				}
			}

		});
		// Worked cases: 14 rows give page_max 3 and rem 2, 12 rows give 2 and 0, and no rows give
		// 0, which hides both buttons below.
		gettotalpages(arrayList.size());

		if (page_max > 1)
		{
			button_pre.setVisibility(View.INVISIBLE);
			button_next.setVisibility(View.VISIBLE);
		}
		else
		{
			button_pre.setVisibility(View.INVISIBLE);
			button_next.setVisibility(View.INVISIBLE);
		}
		listView.setAdapter(new CustomAdapter());

		textView1_logout.setOnClickListener(new OnClickListener()
		{

			public void onClick(View arg0)
			{
				Intent i = new Intent(ListViewDocuments.this, Login.class);
				startActivity(i);
				overridePendingTransition(R.anim.slide_right, R.anim.hold);
				finish();
			}
		});

		button_pre.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v)
			{
				arrayList_page.clear();
				// previous() fills the same list object that was just cleared and returns it, so
				// this assignment keeps the adapter's source unchanged.
				arrayList_page = previous();

				Log.e("TAG PAGE NOS", "current page " + current_page + " and max pages " + page_max);

				// Button visibility follows the new page: a middle page shows both buttons, the
				// last page shows only previous, and page 1 shows only next.
				if (current_page < page_max && page_max > 1 && current_page > 1)
				{
					button_pre.setVisibility(View.VISIBLE);
					button_next.setVisibility(View.VISIBLE);
				}

				else if (current_page == page_max && page_max > 1)
				{
					button_pre.setVisibility(View.VISIBLE);
					button_next.setVisibility(View.INVISIBLE);
				}
				else if (current_page == 1 && page_max > 1)
				{
					button_pre.setVisibility(View.INVISIBLE);
					button_next.setVisibility(View.VISIBLE);
				}
				else if (current_page == page_max && page_max == 1)
				{
					button_pre.setVisibility(View.INVISIBLE);
					button_next.setVisibility(View.INVISIBLE);
				}
				listView.setAdapter(new CustomAdapter());

			}
		});

		button_next.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				arrayList_page.clear();
				// Must only run while current_page < page_max. The button is hidden on the last
				// page because next() shifts start and last even when it does not advance.
				arrayList_page = next();

				System.out.println("arraylist on next button" + arrayList_page);
				if (current_page < page_max && page_max > 1)
				{
					button_pre.setVisibility(View.VISIBLE);
					button_next.setVisibility(View.VISIBLE);
				}

				else if (current_page == page_max && page_max > 1)
				{
					button_pre.setVisibility(View.VISIBLE);
					button_next.setVisibility(View.INVISIBLE);
				}
				else if (current_page == 1 && page_max > 1)
				{
					button_pre.setVisibility(View.INVISIBLE);
					button_next.setVisibility(View.VISIBLE);
				}
				else if (current_page == page_max && page_max == 1)
				{
					button_pre.setVisibility(View.INVISIBLE);
					button_next.setVisibility(View.INVISIBLE);
				}
				listView.setAdapter(new CustomAdapter());

			}
		});

	}

	public SoapObject soap(final String METHOD_NAME, final String SOAP_ACTION, final String NAMESPACE, final String URL) throws IOException, XmlPullParserException
	{

		final ProgressDialog dialog = new ProgressDialog(ListViewDocuments.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setMessage("Please wait");
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		// The four properties are sent in this order. CompanyRef and UserRef come from the split
		// ref extra, and UserKey comes from the pwd extra.
		request.addProperty("MasterPassword", "MASTER_PASSWORD_PLACEHOLDER");
		request.addProperty("CompanyRef", companyref);
		request.addProperty("UserRef", userref);
		request.addProperty("UserKey", pin);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		// dotNet makes ksoap2 serialise the request the way ASP.NET services expect, for example
		// with a namespaced method element.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		envelope.bodyOut = request;

		Log.e("ENVELOPE", "Coming3");
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		androidHttpTransport.call(SOAP_ACTION, envelope);

		SoapObject result = (SoapObject) envelope.getResponse();
		Log.e("ENVELOPE", "" + result);

		// The document rows sit under the second property of the response, in its Results child.
		SoapObject root = (SoapObject) result.getProperty(1);
		SoapObject results = (SoapObject) root.getProperty("Results");
		System.out.println(results + "   " + results.getPropertyCount() + "   ");
		if (results.hasProperty("Status"))
		{
			Log.e("TAG ", "errr");
			SoapObject status = (SoapObject) results.getProperty("Status");
			Log.e("TAG ", "errr" + status.getProperty("errmsg").equals("anyType{}"));
			if (status.hasProperty("errmsg"))
			{
				String errmsg = "" + status.getProperty("errmsg");
				// An errmsg that prints as the empty anyType{} marker means no error. Any other
				// text clears the "pref" preferences and shows the message, but the row loop below
				// still runs.
				if (errmsg.equals("anyType{}") && errmsg.length() <= 9)
				{

				}
				else
				{
					Log.e("TAG err ", "" + status.getProperty("errmsg"));

					SharedPreferences myPrefs = this.getSharedPreferences("pref", MODE_WORLD_READABLE);
					SharedPreferences.Editor e = myPrefs.edit();
					e.clear();
					e.commit();
					AlertDialogManager alertDialogManager = new AlertDialogManager();
					alertDialogManager.showAlertDialog1(ListViewDocuments.this, "e Doc", "" + status.getProperty("errmsg"), true);
				}
			}
		}

		// Property 0 of Results is skipped because pass i reads property i+1. The guard stops the
		// last pass, so properties 1 to count-1 become rows; for a count of 5 that is 4 rows.
		for (int i = 0; i < results.getPropertyCount(); i++)
		{
			if (i < results.getPropertyCount() - 1)
			{
				SoapObject p = (SoapObject) results.getProperty(i + 1);
				System.out.println("LL" + (p.hasProperty("errmsg")));

				HashMap<String, String> h = new HashMap<String, String>();
				h.put("docid", p.getProperty("docid").toString());
				h.put("docfilename", p.getProperty("docfilename").toString());
				h.put("doctypedesc", p.getProperty("doctypedesc").toString());
				h.put("Url", p.getProperty("Url").toString());

				final DateTimeFormatter parser = ISODateTimeFormat.dateTimeNoMillis();

				// Only the first 19 characters, in the form yyyy-MM-ddTHH:mm:ss, are kept.
				// Anything after them is dropped, and the time is read as UTC by appending +00:00.
				// A value shorter than 19 characters makes substring throw.
				String created = p.getProperty("doccreated").toString().replace(".", ",");
				String[] time = { created.substring(0, 19), created.substring(19) };
				System.out.print(time[0] + "  " + time[1]);

				String date_utc = time[0] + "+00:00";

				System.out.println("@@@" + date_utc);
				dateTimes.add(parser.parseDateTime(date_utc));

				// Stored as Joda's ISO string form, whose "T" separator the adapter splits on to
				// show the date and time apart.
				h.put("doccreated", "" + parser.parseDateTime(date_utc));
				arrayList.add(h);

				// Provisional first page; it is cleared below whenever any row was parsed.
				if (i < 6)
				{
					arrayList_page.add(h);
				}

			}
		}
		System.out.println(">>" + arrayList);
		System.out.println("al>>" + dateTimes);
		if (arrayList.size() > 0)
		{
			// The page is rebuilt from the reversed list, so the first screen shows the last six
			// rows the server returned, last one first.
			arrayList_page.clear();
			listsort_date(arrayList, arrayList.size());
		}
		return result;
	}

	public class CustomAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			// Only the current page is listed, never all of arrayList.
			return arrayList_page.size();

		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row view is inflated on every call; convertView is not used.
			View rowview = layoutInflater.inflate(R.layout.list_rowview_doc, null);
			TextView name = (TextView) rowview.findViewById(R.id.textView_nameofdoc);
			name.setText(arrayList_page.get(position).get("docfilename"));

			TextView textView = (TextView) rowview.findViewById(R.id.textViewdate);
			// doccreated always contains "T" here because it was produced by DateTime in soap(),
			// so index 1 exists.
			String[] date_time = arrayList_page.get(position).get("doccreated").split("T");

			System.out.println(date_time[0] + "kk");
			textView.setText(date_time[0] + "     " + date_time[1]);

			// The click listener belongs to the whole ListView and is replaced on every getView
			// call. arg2 is the tapped position within arrayList_page, the page currently shown.
			listView.setOnItemClickListener(new OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
				{

					if (isDownloadManagerAvailable(ListViewDocuments.this))
					{
						String url = arrayList_page.get(arg2).get("Url");
						DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
						request.setDescription(arrayList_page.get(arg2).get("doctypedesc"));
						request.setTitle(arrayList_page.get(arg2).get("docfilename"));

						// allowScanningByMediaScanner and setNotificationVisibility exist only
						// from API 11, so older devices skip them.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						{
							request.allowScanningByMediaScanner();
							request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
						}
						// getName keeps only the last path segment of docfilename, so the file is
						// saved directly in the public Downloads folder.
						String fileName = new File(arrayList_page.get(arg2).get("docfilename")).getName();
						request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

						DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
						manager.enqueue(request);
					}
				}
			});
			return rowview;

		}

	}

	/**
	 * Returns false below API 9, where DownloadManager does not exist. Otherwise it checks whether
	 * the system downloads list activity resolves, and any exception counts as unavailable.
	 */
	public static boolean isDownloadManagerAvailable(Context context)
	{
		try
		{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
			{
				return false;
			}
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setClassName("com.android.providers.downloads.ui", "com.android.providers.downloads.ui.DownloadList");
			List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			return list.size() > 0;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	// ----calculate pages
	public int gettotalpages(int size)
	{
		int pageno_max = 0;
		int rem = 0;

		// Every pass computes the same values, so the loop only decides whether they are computed
		// at all: a size of 0 leaves 0 pages and rem 0.
		for (int i = 0; i < size; i++)
		{
			if (size > 0)
			{
				pageno_max = size / 6;
				rem = size % 6;
				if (rem == 0)
				{
				}
				else
				{
					// Rounds up: 13 rows give 13/6 = 2 full pages plus one more for the 1 leftover
					// row, so 3 pages.
					pageno_max++;
				}
			}
		}
		page_max = pageno_max;
		this.rem = rem;
		return pageno_max;
	}

	int currentpage = 1;
	int cp = 0;
	/**
	 * The page shown, counted from 1.
	 */
	int current_page = 1;
	/**
	 * start and last mark the half-open window [start, last) into arrayList_d_reverse for the page
	 * shown. next, previous and the four position helpers all read and change them.
	 */
	int last = 0, start = 0;

	public ArrayList<HashMap<String, String>> next()
	{
		// Trace with 14 rows (page_max 3, rem 2): the first call gives start 6 and last 12 and
		// moves to page 2; the second gives start 12 and last 18 and moves to page 3.
		int start = getStartposition();
		int end = getlastposition();
		Log.e("tag positions ", start + " start " + end + " is end");
		if (current_page < page_max)
		{

			for (int i = start; i < end; i++)
			{
				// On the last page last can pass the row count (18 against 14 above), and this
				// check stops at the final row.
				if (i < arrayList.size())

				{
					HashMap<String, String> hashMap = arrayList_d_reverse.get(i);
					arrayList_page.add(hashMap);
					System.out.println("in next function loop" + arrayList_page);
				}
			}
			current_page++;
		}

		return arrayList_page;

	}

	public ArrayList<HashMap<String, String>> previous()
	{
		// Trace back from page 3 of 14 rows: start goes from 12 to 6 and last from 18 to 12, so
		// rows 6 to 11 are shown; another call gives rows 0 to 5.
		int start = getStartposition_pre();
		int end = getlastposition_pre();
		// current_page is decremented before the check, so the check passes for every page below
		// page_max.
		current_page--;
		if (current_page < page_max)
		{
			for (int i = start; i < end; i++)
			{
				// Skips negative indices if start has dropped below 0.
				if (i >= 0)
				{
					HashMap<String, String> hashMap = arrayList_d_reverse.get(i);
					arrayList_page.add(hashMap);
				}
			}
		}
		return arrayList_page;

	}

	public int getStartposition()
	{
		Log.e("Tag start position", page_max + " is page_max " + rem + " is rem");
		// Both page_max > 1 branches advance by one full page. With a single page the window stays
		// at 0.
		if (page_max > 1 && rem == 0)
		{
			start = start + 6;

		}
		else if (page_max > 1 && rem != 0)
		{
			start = start + 6;

		}
		else if (page_max == 1)
		{
			start = 0;

		}
		return start;

	}

	public int getStartposition_pre()
	{

		if (page_max > 1 && rem == 0)
		{
			start = start - 6;

		}
		else if (page_max > 1 && rem != 0)
		{
			start = start - 6;

		}
		else if (page_max == 1)
		{
			start = 0;

		}

		Log.e("Tag start position getStartposition_pre", start + "");
		return start;

	}

	public int getlastposition()
	{
		// Before any move last is still 0, and it is first set to 6, the end of page 1.
		if (last == 0)
		{
			if (rem == 0)
			{
				last = 6;
			}
			else if (page_max > 1 && rem != 0)
			{
				last = 6;
			}
		}

		Log.e("Tag end position", page_max + " is page_max " + rem + " is rem  and current_page " + current_page);

		// Chooses the new end from rem and whether the current page is below the last: a full page
		// adds 6, and the last page with a short remainder adds rem.
		if (page_max > 1 && rem == 0 && current_page < page_max)
		{
			last = last + 6;
		}
		else if (page_max > 1 && rem != 0 && current_page == page_max)
		{
			last = last + rem;
		}
		else if (page_max > 1 && rem != 0 && current_page < page_max)
		{
			last = last + 6;
		}
		else if (page_max == 1 && rem == 0)
		{
			last = last + 6;
		}
		else if (page_max == 1 && rem != 0)
		{
			last = last + rem;
		}

		return last;

	}

	public int getlastposition_pre()
	{
		// Same initialisation as in getlastposition, for when previous runs before any next.
		if (last == 0)
		{
			if (rem == 0)
			{
				last = 6;
			}
			else if (page_max > 1 && rem != 0)
			{
				last = 6;
			}
		}

		// With more than one page, every branch moves the end back by a full 6. Only a single page
		// with a remainder steps back by rem.
		if (page_max > 1 && rem == 0)
		{
			last = last - 6;
		}
		else if (page_max > 1 && rem != 0 && current_page == page_max)
		{
			Log.e("TAg LAST", last + "");
			last = last - 6;
			Log.e("TAg LAST After - ", last + "");
		}
		else if (page_max > 1 && rem != 0 && current_page < page_max)
		{
			last = last - 6;
		}
		else if (page_max == 1 && rem == 0)
		{
			last = last - 6;
		}
		else if (page_max == 1 && rem != 0)
		{
			last = last - (rem);
		}
		Log.e("Tag end position", start + " is start " + rem + " is rem  and last " + last);

		return last;

	}

	@Override
	public void onCancel(DialogInterface arg0)
	{
		// This activity is passed to ProgressHUD.show in the refresh handler and dismisses the HUD
		// here when the cancel callback fires.
		mProgressHUD.dismiss();

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// mProgressHUD is created only after refresh is tapped, so it can still be null here.
		if (mProgressHUD != null)
		{
			mProgressHUD.dismiss();
		}
	}

	public ArrayList<HashMap<String, String>> listsort_date(ArrayList<HashMap<String, String>> ae, int size)
	{

		// Walks arrayList from its end. count tracks how many rows have been copied, so the first
		// six reversed rows also become page 1.
		for (int i = arrayList.size() - 1, count = 0; i >= 0; i--, count++)
		{

			arrayList_d_reverse.add(arrayList.get(i));
			if (count < 6)
			{
				arrayList_page.add(arrayList.get(i));
			}
		}

		// Sets a new adapter so the list shows the rebuilt arrayList_page.
		listView.setAdapter(new CustomAdapter());
		return arrayList_d_reverse;

	}

	// ----sort dates newest first and collect the matching entries
	ArrayList<HashMap<String, String>> bubbleSort(DateTime[] arr, int n)
	{
		boolean swapped = true;
		int j = 0;
		DateTime tmp;

		arrayList_page.clear();
		ArrayList<HashMap<String, String>> al = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < arr.length; i++)
			System.out.println("before sorting" + i + ">>>" + arr[i]);
		// Bubble sort into descending order (newest first). Each pass shortens the scanned range
		// by one through j, so n must not exceed arr.length.
		while (swapped)
		{
			swapped = false;
			j++;
			for (int i = 0; i < n - j; i++)
			{
				// Equal neighbours are left in place, so swapped stays false for them and the loop
				// still ends.
				if (arr[i].isAfter(arr[i + 1]))
				{

				}
				else
					if (arr[i].isBefore(arr[i + 1]))
					{
						tmp = arr[i];
						arr[i] = arr[i + 1];
						arr[i + 1] = tmp;
						swapped = true;
					}
			}
		}
		for (int i = 0; i < arr.length; i++)
			System.out.println("after sorting" + i + ">>>" + arr[i]);

		for (int i = 0; i < arr.length; i++)
		{
			{
				String sorted_date = "" + arr[i];
				Log.e("TAG" + i, sorted_date);
				for (int j1 = 0; j1 < arrayList.size(); j1++)
				{
					System.out.println("after sorting" + i + ">>>");
					// time[0] is the doccreated text before its first "." or ",". A row matches a
					// sorted date when that text appears inside the date's string.
					String[] time = arrayList.get(j1).get("doccreated").replace(".", ",").split(",");
					// Rows are collected once per matching sorted entry, so two entries with the
					// same time add each matching row twice.
					if (sorted_date.contains(time[0]))
					{
						System.out.println(j1 + " @ " + arrayList.get(j1).get("doccreated") + ">>>" + sorted_date + "comparison result" + sorted_date.contains(time[0]));
						Log.e("TAG" + arrayList.get(i).get("doccreated"), time[0]);
						al.add(arrayList.get(j1));
						System.out.println(al);
						// Only matches for the first six sorted dates go onto the visible page.
						if (i < 6)
						{
							arrayList_page.add(arrayList.get(j1));
						}

					}

				}

			}

		}
		System.out.println("final arraylist" + al);
		return al;
	}
}

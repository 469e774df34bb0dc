/*
 * Shows a searchable, letter-indexed country list taken from the intent extra "datas".
 * filterCountries rebuilds the sorted items and sets a fresh adapter each time it runs: first with
 * an empty filter in onCreate, then through the static entry point used by the search watcher. The
 * search watcher and the side-bar listener are both handed this activity. The static getAdapter
 * and filterCountries helpers give that outside code access to the private adapter and filter.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gzmob.sortlistview.CharacterParser;
import com.gzmob.sortlistview.PinyinComparator;
import com.gzmob.sortlistview.SideBar;
import com.gzmob.sortlistview.SortCountryAdapter;
import com.gzmob.sortlistview.SortModelData;
import com.qh.half.model.WheelData;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.CountrySearchWatcher;
import unnamed.CountryLetterChangedListener;

public class LetterWithCountryListActivity extends Activity implements View.OnClickListener {

	Context context = this;
	public ListView listView;
	private SideBar sideBar;
	private TextView sideBarHint;
	private SortCountryAdapter adapter;
	private CharacterParser parser;
	private PinyinComparator comparator;
	EditText searchInput;
	ArrayList<WheelData> countries;

	public static SortCountryAdapter getAdapter(LetterWithCountryListActivity activity) {
		return activity.adapter;
	}

	// 友盟统计
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("国家区号页面");
		MobclickAgent.onResume(this);

	}

	// 友盟统计
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("国家区号页面");
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_letter_with_country_list);
		searchInput = (EditText) findViewById(R.id.edit_search_key);
		listView = (ListView) findViewById(R.id.listView);
		sideBar = (SideBar) findViewById(R.id.sidebar);
		sideBarHint = (TextView) findViewById(R.id.textview_sidebar);
		searchInput.addTextChangedListener(new CountrySearchWatcher(LetterWithCountryListActivity.this));
		parser = CharacterParser.getInstance();
		comparator = new PinyinComparator();
		sideBar.setTextView(sideBarHint);
		sideBar.setOnTouchingLetterChangedListener(new CountryLetterChangedListener(LetterWithCountryListActivity.this));
		// The list must be non-null, or the first filterCountries call fails while iterating it.
		countries = (ArrayList<WheelData>) getIntent().getSerializableExtra("datas");
		filterCountries("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back:
			// The keyboard is hidden first so it does not stay open after the screen closes.
			SM.goneKeyboard(searchInput);
			finish();
			break;
		}
	}

	private ArrayList<SortModelData> sortedItems = new ArrayList<SortModelData>();

	public static void filterCountries(LetterWithCountryListActivity activity, String filterText) {
		activity.filterCountries(filterText);
	}

	private void filterCountries(String filterText) {
		// Removing the list from itself empties it, so each filter starts over from the full
		// country list.
		sortedItems.removeAll(sortedItems);
		for (WheelData sourceItem : countries) {
			// A plain substring match on the name. An empty filter keeps every country.
			if (sourceItem.getName().indexOf(filterText) == -1 && !filterText.equals(""))
				continue;
			SortModelData sortItem = new SortModelData();
			sortItem.setId(sourceItem.getId());
			sortItem.setName(sourceItem.getName());
			// The uppercased first letter of the spelling becomes the section key, and anything
			// outside A–Z falls into "#", so a spelling starting with "z" gives "Z" and one
			// starting with a digit gives "#". An empty spelling makes substring throw.
			String sortLetter = parser.getSpelling(sourceItem.getName()).substring(0, 1).toUpperCase();
			if (sortLetter.matches("[A-Z]"))
				sortItem.setSortLetters(sortLetter.toUpperCase());
			else
				sortItem.setSortLetters("#");
			sortedItems.add(sortItem);
		}
		// 根据a-z进行排序源数据
		Collections.sort(sortedItems, comparator);
		// A new adapter is created for every filter pass, which is why getAdapter must be called
		// again afterwards rather than cached.
		adapter = new SortCountryAdapter(context, sortedItems);
		listView.setAdapter(adapter);
	}
}

/*
 * Shows the chat conversation list. loadConversations takes every conversation from EMChatManager,
 * drops empty ones and ones whose messages are all marked anonymous, and sorts the rest with
 * ConversationComparator. refresh copies that result into the conversations list that the adapter
 * holds, then shows either the header row or the footer row depending on the push_type_41 flag
 * read through SM. onCreate registers ChatRefreshReceiver for the "unread" action and builds the
 * list once; each later onResume calls refresh again, and onDestroy unregisters the receiver.
 */
package com.qh.half.activity.v4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.adapter.ChatAllHistoryAdapter;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import unnamed.ChatListClickListener;
import unnamed.ChatRefreshReceiver;
import unnamed.ConversationComparator;

public class ChatListActivity_v4 extends Activity implements View.OnClickListener {
	public Context	context							= this;

	BroadcastReceiver		receiver;
	
	
	private ChatAllHistoryAdapter	adapter;
	ListView	listView;
	/**
	 * The same list object is handed to the adapter in initViews, so refresh must change it in
	 * place with clear and addAll rather than replace it, or the adapter would keep showing the
	 * old entries.
	 */
	private List<EMConversation>	conversations			= new ArrayList<EMConversation>();
	/**
	 * False until the first onResume. That first call skips refresh because onCreate has just
	 * filled the list through initViews.
	 */
	boolean	hasResumed	= false;
	@Override
	protected void onResume() {
		super.onResume();
		
		if(hasResumed){
			refresh();
		}
		
		hasResumed = true;
		
		MobclickAgent.onPageStart("聊天列表界面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {

		super.onPause();
		
		MobclickAgent.onPageEnd("聊天列表界面");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_list_v4);
		listView		= (ListView) findViewById(R.id.listView);
		
		//刷新各个未读信息标志
		receiver = new ChatRefreshReceiver(ChatListActivity_v4.this);
		IntentFilter filter_reload = new IntentFilter();
		filter_reload.addAction("unread");
		registerReceiver(receiver, filter_reload);
		
		initViews();
	}

	View	headerView, footerView;

	@SuppressLint("InflateParams")
	void initViews() {
		headerView	= LayoutInflater.from(context).inflate(R.layout.row_chat_history_sys_msg_top, null);
		footerView	= LayoutInflater.from(context).inflate(R.layout.row_chat_history_sys_msg_bottom, null);
		headerView.setOnClickListener(new ChatListClickListener(ChatListActivity_v4.this));
		footerView.setOnClickListener(new ChatListClickListener(ChatListActivity_v4.this));
		// Both rows are added before setAdapter, and refresh then removes whichever one the
		// push_type_41 flag does not want. refresh runs here before the adapter exists, which is
		// why it checks adapter for null.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
		refresh();
		adapter	= new ChatAllHistoryAdapter(context, 1, conversations);
		listView.setAdapter(adapter);
	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txt_back:
				finish();
				break;
		}
	}

	

	

	public void refresh() {
		conversations.clear();
		conversations.addAll(loadConversations());

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// When the flag is true the header row is shown and the footer removed; when it is false
		// it is the reverse. The count checks keep each view from being added twice or removed
		// when it is absent.
		if (SM.spLoadBoolean(context, "push_type_41")) {
			if (listView.getHeaderViewsCount() == 0) {
				listView.addHeaderView(headerView);
			}
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footerView);
			}
		} else {
			if (listView.getHeaderViewsCount() > 0) {
				listView.removeHeaderView(headerView);
			}
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footerView);
			}
		}
	}

	private List<EMConversation> loadConversations() {
		// 获取所有会话，包括陌生人
		Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
		List<EMConversation>			list		= new ArrayList<EMConversation>();
		// 过滤掉messages seize为0的conversation
		for (EMConversation conversation : conversations.values()) {
			// A conversation whose messages all carry anonymous "1" is left out. An empty
			// conversation also fails hasNonAnonymousMessages.
			if (conversation.getAllMessages().size() != 0 && hasNonAnonymousMessages(conversation)) {
				list.add(conversation);
			}
		}
		// 排序
		sortConversations(list);
		return list;
	}

	private void sortConversations(List<EMConversation> conversations) {
		Collections.sort(conversations, new ConversationComparator(ChatListActivity_v4.this));
	}

	boolean hasNonAnonymousMessages(EMConversation conversation) {
		boolean		result	= false;

		List<EMMessage>	list	= conversation.getAllMessages();
		int			total	= 0;
		for (EMMessage message : list) {
			// A missing anonymous attribute defaults to "", so such messages count as
			// non-anonymous. For example, messages marked "1", "1" and one with no attribute give
			// a total of 1, so the method returns true.
			if (!message.getStringAttribute("anonymous", "").equals("1")) {
				total++;
			}
		}

		if (total > 0) {
			result = true;
		}

		return result;
	}

	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(receiver);
	}
	
	@Override
	public void finish() {
		super.finish();
		// Runs on every finish, including the txt_back click, so leaving the list always plays
		// this top-to-bottom pair, the counterpart of the pair MainActivity_v4 uses when it opens
		// this screen.
		overridePendingTransition(R.anim.top_bottom_main_in, R.anim.top_bottom_other_out);
	}

}

/*
 * Feeds a list view from a mixed, untyped list. Each row goes through one CommListItemView, and
 * the bind method is picked by the item's runtime class and, for questions and answers, by
 * pageType. Rows are recycled through a ViewHolder kept in the view tag, so the layout is inflated
 * and its item view found once per row view. removeItemById maps a type code to one of three
 * linear searches, removes the match from the list and refreshes.
 */
package com.gardera.letter.letterphi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.image.utils.Check;
import com.blankj.utilcode.util.LogUtils;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.AnswerSelfContentProtocol;
import com.gardera.letter.letterphi.protocol.DocCommentProtocol;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.NotContentProtocol;
import com.gardera.letter.letterphi.protocol.XinPiSearchProtocol;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.gardera.letter.letterphi.view.CommListItemView;

import java.util.List;

public class CommContentAdapter extends BaseAdapter {

	/**
	 * Kept by reference from the constructor, so removals made by removeItemById also change the
	 * caller's list.
	 */
	private List contents;
	private Context context;
	private String activityType;
	/**
	 * Chooses the binding in getView. -1 gives the default question binding, 3 and 4 give the two
	 * other question styles, and 6 gives the dynamic answer binding. Other values bind questions
	 * with nothing.
	 */
	private int pageType=-1;

	public CommContentAdapter(Context context, List contents) {
		this.context = context;
		this.contents = contents;
	}

	public CommContentAdapter(Context context, List contents, String activityType) {
		this.context = context;
		this.contents = contents;
		this.activityType = activityType;
	}

	/**
	 * Type 0 searches AnswerSelfContentProtocol by question id, 1 searches QuestionContentProtocol
	 * by question id, and 7 searches DocCommentProtocol by comment id. Any other type, an empty id
	 * or no match leaves the list and the view unchanged.
	 */
	public void removeItemById(String id, int type) {
		if (!TextUtils.isEmpty(id)) {
			int indexOfTarget = -1;
			if (type == 0) {
				indexOfTarget = findAnswerQidInIndex(id);
			} else if (type == 1) {
				indexOfTarget = findQuestQidInIndex(id);
			} else if (type == 7) {
				indexOfTarget = findXinPiQidInIndex(id);
			}
			if (indexOfTarget != -1) {
				contents.remove(contents.get(indexOfTarget));
				notifyDataSetChanged();
			}

		}
	}

	/**
	 * Returns the index of the first AnswerSelfContentProtocol whose question id equals qid, or
	 * -1. Items of other types are skipped, and an empty list gives -1 at once.
	 */
	private int findAnswerQidInIndex(String qid) {
		if (Check.isEmpty(contents)) {
			return -1;
		}
		for (int i = 0; i < contents.size(); i++) {
			if (contents.get(i) instanceof AnswerSelfContentProtocol) {
				AnswerSelfContentProtocol content = (AnswerSelfContentProtocol) contents.get(i);
				if (content.getQuestionId().equals(qid)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Same first-match scan as the answer search, but over QuestionContentProtocol items.
	 */
	private int findQuestQidInIndex(String qid) {
		if (Check.isEmpty(contents)) {
			return -1;
		}
		for (int i = 0; i < contents.size(); i++) {
			if (contents.get(i) instanceof QuestionContentProtocol) {
				QuestionContentProtocol content = (QuestionContentProtocol) contents.get(i);
				if (content.getQuestionId().equals(qid)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Matches DocCommentProtocol items by comment id, not question id, even though the parameter
	 * is named qid.
	 */
	private int findXinPiQidInIndex(String qid) {
		if (Check.isEmpty(contents)) {
			return -1;
		}
		for (int i = 0; i < contents.size(); i++) {
			if (contents.get(i) instanceof DocCommentProtocol) {
				DocCommentProtocol content = (DocCommentProtocol) contents.get(i);
				if (content.getCommId().equals(qid)) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public Object getItem(int position) {
		// A position past the end yields null. Null matches no instanceof branch, so getView binds
		// nothing for it.
		return position < contents.size() ? contents.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// A new row inflates the layout and caches its item view in the tag. A recycled row reuses
		// the cached view and is rebound below.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.comm_adapter_item_layout, null);
			viewHolder.commListItemView = (CommListItemView) convertView.findViewById(R.id.comm_content_view);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The first matching class wins. For example, a QuestionContentProtocol with pageType 5
		// matches this branch but none of its three inner cases, so the recycled view keeps its
		// previous data.
		if (getItem(position) instanceof QuestionContentProtocol) {
			LogUtils.e(0);
			if(pageType==-1) {
				LogUtils.e(666);
				viewHolder.commListItemView.bindData((QuestionContentProtocol) getItem(position), activityType);
			}else if(pageType==3){ //专门给我的帖子写的样式
				LogUtils.e(777);
				viewHolder.commListItemView.bindMyPostData((QuestionContentProtocol) getItem(position));
			}else if(pageType==4){ //专门给我的帖子写的样式
				LogUtils.e(888);
				viewHolder.commListItemView.bindMyPostNormal((QuestionContentProtocol) getItem(position));
			}
		} else if (getItem(position) instanceof FileContentProtocol) {
			LogUtils.e(1);
			viewHolder.commListItemView.bindData((FileContentProtocol) getItem(position), "Click_Collection_Library",
					"Click_Like_Library", activityType);
		} else if (getItem(position) instanceof NotContentProtocol) {
			LogUtils.e(2);
			viewHolder.commListItemView.bindData((NotContentProtocol) getItem(position));
		}
		else if (getItem(position) instanceof XinPiSearchProtocol) {
			LogUtils.e(3);
			// Unlike the other branches, this one passes the whole list, the position and this
			// adapter rather than the single item.
			viewHolder.commListItemView.bindData(contents, position, this);
		} else if (getItem(position) instanceof DocCommentProtocol) {
			LogUtils.e(4);
			viewHolder.commListItemView.bindData((DocCommentProtocol) getItem(position));
		} else if (getItem(position) instanceof AnswerContentProtocol) {
			LogUtils.e(5);
			// pageType 6 hands the adapter to bindDynamicQuest; every other value uses the plain
			// answer binding.
			if(pageType==6){
				LogUtils.e(6);
                               viewHolder.commListItemView.bindDynamicQuest((AnswerContentProtocol) getItem(position), this);
			}else{
				LogUtils.e(7);
				viewHolder.commListItemView.bindData((AnswerContentProtocol) getItem(position));
			}


		}

		return convertView;
	}

	static class ViewHolder {
		CommListItemView commListItemView;
	}

}

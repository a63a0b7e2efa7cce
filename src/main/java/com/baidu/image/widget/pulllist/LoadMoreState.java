/*
 * States of the load-more footer; Disable means nothing more will load.
 */
package com.baidu.image.widget.pulllist;

public enum LoadMoreState{
	Normel,
	Error,
	None,
	//禁用， 没有再加载更多，状态
	Disable
}

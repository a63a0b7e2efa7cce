// Stand-in for SmartRefreshLayout's RefreshLayout interface: the type the refresh and load-more
// listeners receive. SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}

/*
 * Runs bus station searches directly or on a thread pool and caches result pages for the current
 * query. The first fetch sets pageCount from the result, and the cache holds pageCount + 1 slots
 * indexed 0 through pageCount. setQuery only swaps the query. lastQuery is updated inside
 * searchBusStation, which clears the cache whenever the query no longer weakly equals that
 * snapshot. Results or error codes reach the listener as a Message through MessageHelper's
 * handler.
 */
package com.amap.api.col.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.interfaces.IBusStationSearch;

import java.util.ArrayList;

public final class BusStationSearchImpl implements IBusStationSearch {
	public BusStationQuery lastQuery;
	public BusStationQuery query;
	public Context context;
	public int pageCount;
	public BusStationSearch.OnBusStationSearchListener listener;
	public ArrayList<BusStationResult> pages = new ArrayList<BusStationResult>();
	public Handler handler = null;

	public BusStationSearchImpl(Context context, BusStationQuery query)
	        throws AMapException {
		CheckResult result = SearchChecker.check(context,
		        RequestParams.build(false));
		if (result.code != SearchChecker.ResultCode.SuccessCode) {
			throw new AMapException(result.message, 1, result.message,
			        result.code.getCode());
		}
		this.context = context.getApplicationContext();
		this.query = query;
		handler = MessageHelper.getHandler();
	}

	// 储存搜索记录
	public final void storeResult(BusStationResult page) {
		// Allocates pageCount + 1 slots. With pageCount 3 and page number 2 the list is [null,
		// null, page, null]. A pageCount of 0 leaves a single null slot and stores nothing.
		pages = new ArrayList<BusStationResult>();

		for (int ix = 0; ix <= pageCount; ix++) {
			pages.add(null);
		}
		if (pageCount <= 0) {
			return;
		}
		if (isPageValid(query.getPageNumber())) {
			pages.set(query.getPageNumber(), page);
		}
	}

	public final boolean hasQueryString() {
		if (query == null)
			return false;
		return !SdkUtils.isEmpty(query.getQueryString());
	}

	public final boolean isPageValid(int page) {
		// Accepts 0 through pageCount inclusive, which matches the pageCount + 1 slots that
		// storeResult allocates.
		return page <= pageCount && page >= 0;
	}

	public final BusStationResult getPage(int page) {
		if (!isPageValid(page))
			throw new IllegalArgumentException("page out of range");

		return pages.get(page);
	}

	@Override
	public final BusStationQuery getQuery() {
		return this.query;
	}

	@Override
	public final BusStationResult searchBusStation() throws AMapException {
		try {
			SdkChecker.check(context); // 进行sdk检测
			BusStationResult result = null;

			if (!hasQueryString()) {
				throw new AMapException("无效的参数 - IllegalArgumentException");
			}

			// A query that no longer matches the snapshot resets the count and the cache. The new
			// snapshot lets later page requests for the same query hit the cache.
			if (!query.weakEquals(lastQuery)) { // 如果不是一个查询
				lastQuery = query.clone();
				pageCount = 0;
				if (pages != null) {
					pages.clear();
				}
			}

			if (pageCount == 0) {
				// 如果还没有查询
				result = (BusStationResult) new SearchTask<>(
				        context, query).execute();

				// pageCount has to be set before storeResult, because storeResult sizes the cache
				// from it.
				pageCount = result.getPageCount();
				storeResult(result);
			} else {
				// 已经有了，从页中取数据
				result = getPage(query.getPageNumber());

				// A null slot means the page was never fetched. Filling it in place lets a repeat
				// request for that page skip the task.
				if (result == null) {
					result = (BusStationResult) new SearchTask<>(
					        context, query).execute();
					pages.set(query.getPageNumber(), result);
				}
			}

			return result;
		} catch (AMapException e) {
			SdkUtils.logException(e, "BusStationSearch", "searchBusStation");
			throw new AMapException(e.getErrorMessage());
		} catch (Throwable e) {
			SdkUtils.logException(e, "BusStationSearch", "searchBusStation");
			throw new AMapException(AMapException.AMAP_CLIENT_UNKNOWN_ERROR);
		}
	}

	@Override
	public final void searchBusStationAsyn() {
		try {
			ThreadPool.getInstance().execute(new Runnable() {

				@Override
				public void run() {
					Message msg = MessageHelper.getHandler().obtainMessage();

					try {
						msg.arg1 = 7;
						MessageHelper.BusStationMessage obj = new MessageHelper.BusStationMessage();
						obj.listener = listener;
						msg.obj = obj;
						BusStationResult result = searchBusStation();
						// what is set to 1000 only after the search returns, so a thrown error
						// leaves the error code from the catch instead.
						msg.what = 1000;
						obj.result = result;
					} catch (AMapException e) {
						msg.what = e.getErrorCode();
					} finally {
						handler.sendMessage(msg);
					}
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void setOnBusStationSearchListener(
	        BusStationSearch.OnBusStationSearchListener listener) {
		this.listener = listener;
	}

	@Override
	public final void setQuery(BusStationQuery query) {
		// Only the query changes and lastQuery keeps the old snapshot, so the next search sees the
		// difference and drops the cached pages.
		if (!query.weakEquals(this.query)) {
			this.query = query;
		}
	}
}

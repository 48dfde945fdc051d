/*
 * Runs bus line searches for one query at a time, either directly or on a thread pool, and keeps a
 * cache of result pages. searchBusLine compares the current query with the lastQuery snapshot
 * through weakEquals, and a change clears the cache and pageCount. With pageCount at zero the
 * request goes straight to SearchTask; otherwise the zero-based page slot is read, and fetched if
 * it is empty. The asynchronous path wraps the result, or the error code, in a Message sent
 * through MessageHelper's handler.
 */
package com.amap.api.col.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.interfaces.IBusLineSearch;

import java.util.ArrayList;

public final class BusLineSearchImpl implements IBusLineSearch {
	public ArrayList<BusLineResult> pages = new ArrayList<BusLineResult>();
	public BusLineSearch.OnBusLineSearchListener listener;
	public BusLineQuery lastQuery, query;
	public Context context;
	public int pageCount;
	public Handler handler = null;

	public BusLineSearchImpl(Context context, BusLineQuery query)
	        throws AMapException {
		// When the check does not succeed, construction fails with an AMapException that carries
		// the checker's message and code, and no field is set.
		CheckResult result = SearchChecker.check(context,
		        RequestParams.build(false));
		if (result.code != SearchChecker.ResultCode.SuccessCode) {
			throw new AMapException(result.message, 1, result.message,
			        result.code.getCode());
		}
		this.context = context.getApplicationContext();
		this.query = query;
		if (query != null) {
			// The clone is the snapshot that searchBusLine compares against, so later edits to the
			// caller's query object, which this.query shares, count as a changed query.
			this.lastQuery = query.clone();
		}
		handler = MessageHelper.getHandler();
	}

	// 储存搜索记录
	public final void storeResult(BusLineResult page) {
		// Rebuilds the cache from scratch, so pages stored earlier are dropped. With pageCount 3
		// and page number 1 the list becomes [null, page, null]. A negative pageCount or an
		// out-of-range page leaves every slot null.
		pages = new ArrayList<BusLineResult>();
		for (int ix = 0; ix < pageCount; ix++) {
			pages.add(null);
		}
		if (pageCount < 0 || !isPageValid(query.getPageNumber())) {
			return;
		}
		pages.set(query.getPageNumber(), page);
	}

	public final boolean hasQueryString() {
		if (query == null)
			return false;
		return !SdkUtils.isEmpty(query.getQueryString());
	}

	public final boolean isPageValid(int page) {
		return page < pageCount && page >= 0;
	}

	public final BusLineResult getPage(int page) {
		if (!isPageValid(page))
			throw new IllegalArgumentException("page out of range");

		return pages.get(page);
	}

	@Override
	public final BusLineQuery getQuery() {
		return this.query;
	}

	@Override
	public final BusLineResult searchBusLine() throws AMapException {
		try {
			SdkChecker.check(context); // 进行sdk检测
			BusLineResult result = null;
			if (lastQuery == null || !hasQueryString())
				throw new AMapException("无效的参数 - IllegalArgumentException");

			// A changed query invalidates every cached page, so slots and counts from the old
			// query are never reused for the new one.
			if (!query.weakEquals(lastQuery)) { // 如果不是一个查询
				lastQuery = query.clone();
				pageCount = 0;
				if (pages != null)
					pages.clear();
			}

			// A zero count means nothing is cached for this query. The task gets a clone so that
			// it works on a snapshot of the query.
			if (pageCount == 0) {
				// 如果还没有查询
				result = (BusLineResult) new SearchTask<>(context,
				        query.clone()).execute();
				storeResult(result);
			} else {
				// 已经有了，从页中取数据
				result = getPage(query.getPageNumber());

				// A null slot was never fetched. getPage has already rejected page numbers outside
				// the cache with IllegalArgumentException, which the Throwable branch turns into
				// the unknown-error AMapException.
				if (result == null) {
					result = (BusLineResult) new SearchTask<>(
					        context, query).execute();
					pages.set(query.getPageNumber(), result);
				}
			}

			return result;
		} catch (AMapException ex) {
			SdkUtils.logException(ex, "BusLineSearch", "searchBusLine");
			throw new AMapException(ex.getErrorMessage());
		} catch (Throwable ex) {
			SdkUtils.logException(ex, "BusLineSearch", "searchBusLine");
			throw new AMapException(AMapException.AMAP_CLIENT_UNKNOWN_ERROR);
		}
	}

	@Override
	public final void searchBusLineAsyn() {
		try {
			ThreadPool.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					Message msg = MessageHelper.getHandler().obtainMessage();

					try {
						msg.arg1 = 3;
						msg.what = 1000;
						MessageHelper.BusLineMessage obj = new MessageHelper.BusLineMessage();
						msg.obj = obj;
						obj.listener = listener;
						// searchBusLine converts every Throwable into AMapException, so the catch
						// below sees each failure. On failure, what holds the error code instead
						// of 1000 and obj.result stays null.
						obj.result = searchBusLine();
					} catch (AMapException e) {
						msg.what = e.getErrorCode();
					} finally {
						// Sent from finally on both outcomes, so the listener hears about failures
						// as well as results.
						handler.sendMessage(msg);
					}
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void setOnBusLineSearchListener(BusLineSearch.OnBusLineSearchListener listener) {
		this.listener = listener;
	}

	@Override
	public final void setQuery(BusLineQuery query) {
		// Replaces the query and its snapshot only when the new query differs under weakEquals. A
		// weakly equal query keeps the current object.
		if (this.query == null || !this.query.weakEquals(query)) {
			this.query = query;
			this.lastQuery = query.clone();
		}
	}
}

/*
 * Runs cloud searches over a table within a bound, and single-item detail lookups, either directly
 * or on a thread pool. requestResult checks the query with isQueryValid and compares it with its
 * stored copy through queryEquals; a change resets the count and the page map. With a count of
 * zero the request goes straight to CloudSearchTask. Otherwise a cached page, keyed by its
 * one-based page number, is used, or fetched if absent. requestDetail bypasses the cache. Both
 * asynchronous methods post their outcome as a Message through MessageHelper's handler.
 */
package com.amap.api.col.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.interfaces.ICloudSearch;

import java.util.HashMap;
import java.util.List;

public final class CloudSearchImpl implements ICloudSearch {

	public CloudSearch.Query query;
	public Context context;
	
	/**
	 * Stays null until the first storeResult, which is why requestResult checks for null before
	 * clearing it.
	 */
	public HashMap<Integer, CloudResult> pages;
	public int pageCount;
	public CloudSearch.OnCloudSearchListener listener;
	public Handler handler = null;
	
	public CloudSearchImpl(Context context) throws AMapException {
		CheckResult result = SearchChecker.check(context, RequestParams.build(
				false));
		if (result.code != SearchChecker.ResultCode.SuccessCode) {
		    throw new AMapException(result.message, 1,
		            result.message, result.code.getCode());
		} 
		this.context = context.getApplicationContext();
		handler = MessageHelper.getHandler();
	}

	// 储存搜索记录
	public final void storeResult(CloudResult page, CloudSearch.Query query) {
		// Each call starts a new map, so only the page just stored survives. With pageCount 0 or
		// less the map stays empty.
		pages = new HashMap<Integer, CloudResult>();
		if (pageCount <= 0) {
			return;
		}
		pages.put(query.getPageNum(), page);
	}

	public final boolean isPageValid(int page) {
		// Page numbers are one-based here: with pageCount 3, pages 1 to 3 pass and page 0 fails.
		return page <= pageCount && page > 0;
	}

	public final CloudResult getPage(int page) {
		if (!isPageValid(page))
			throw new IllegalArgumentException("page out of range");

		return pages.get(page);
	}

	public static boolean isQueryValid(CloudSearch.Query query) {
		if (query == null)
			return false;
		// Every shape needs a table ID and a bound. The checks below add rules only for the
		// "Bound", "Rectangle" and "Polygon" shapes, and any other shape string passes.
		if (SdkUtils.isEmpty(query.getTableID()) 
				|| query.getBound()==null) {
			return false;
		} else {
			if (query.getBound() != null
					&& query.getBound().getShape().equals("Bound")) {
				if (query.getBound().getCenter() == null) {
					return false;
				}
			}

			if (query.getBound() != null
					&& query.getBound().getShape()
							.equals("Rectangle")) {
				LatLonPoint lowerLeftPoint = query.getBound().getLowerLeft();
				LatLonPoint upperRightPoint = query.getBound().getUpperRight();
				if (lowerLeftPoint == null || upperRightPoint == null) {
					return false;
				}

				// The lower-left corner must lie strictly south and west of the upper-right one.
				// Lower-left (39.9, 116.3) with upper-right (40.0, 116.5) passes, while equal
				// latitudes or equal longitudes fail.
				if (lowerLeftPoint.getLatitude() >= upperRightPoint
						.getLatitude()) {
					return false;
				}

				if (lowerLeftPoint.getLongitude() >= upperRightPoint
						.getLongitude()) {
					return false;
				}
			}

			if (query.getBound() != null
					&& query.getBound().getShape()
							.equals("Polygon")) {
				List<LatLonPoint> latLonPoints = query.getBound()
						.getPolyGonList();
				// Only null vertices are rejected, so an empty vertex list passes.
				for (int i = 0; i < latLonPoints.size(); i++) {
					if (latLonPoints.get(i) == null) {
						return false;
					}
				}
			}
			return true;
		}
	}
	
	public final CloudResult requestResult(CloudSearch.Query query)
			throws AMapException {

		CloudResult result = null;
		try {

			// 检测参数
			if (!isQueryValid(query))
				throw new AMapException("无效的参数 - IllegalArgumentException");

			// The stored copy is a clone, so later edits to the caller's query object count as a
			// new query and reset paging.
			if (!query.queryEquals(this.query)) { // 如果不是一个查询
				pageCount = 0;
				this.query = query.clone();
				if (pages != null) {
					pages.clear();
				}
			}

			if (pageCount == 0) {
				// 如果还没有查询
				CloudSearchTask cloudSearchHandler = new CloudSearchTask(
						context, query);
				result = (CloudResult) cloudSearchHandler.execute();

				storeResult(result, query);
			} else {
				// 已经有了，从页中取数据
				result = getPage(query.getPageNum());

				// A missing map entry means the page was never fetched. The fetched result is
				// added under its page number so a repeat request reuses it.
				if (result == null) {
					CloudSearchTask cloudSearchHandler = new CloudSearchTask(
							context, query);
					result = (CloudResult) cloudSearchHandler.execute();
					pages.put(query.getPageNum(), result);
				}
			}
		} catch (Throwable e) {
			// AMapException is rethrown as is. Anything else is logged and reported as an
			// unknown-error AMapException.
			SdkUtils.logException(e, "CloudSearch", "searchCloud");
			if (e instanceof AMapException) {
			    throw (AMapException)e;
			}
			e.printStackTrace();
			throw new AMapException(AMapException.AMAP_CLIENT_UNKNOWN_ERROR);
		}
		return result;

	}
	
	public final CloudItemDetail requestDetail(String uID, String tableID) throws AMapException {

		// Null, empty or whitespace-only IDs are rejected before the try block, so they are thrown
		// without being logged.
		if (uID == null || uID.trim().equals("")) {
		    throw new AMapException("无效的参数 - IllegalArgumentException");
		}
		if (tableID == null || tableID.trim().equals("")) {
			throw new AMapException("无效的参数 - IllegalArgumentException");
		}
		try {
			// The request object takes the table ID first and the item ID second.
			ab detailQuery = new ab(tableID, uID);
			f handler = new f(context, detailQuery);
			CloudItemDetail result = (CloudItemDetail) handler.execute();
			return result;
		} catch (Throwable e) {
		    SdkUtils.logException(e, "CloudSearch", "searchCloudDetail");
		    if (e instanceof AMapException) {
                throw (AMapException)e;
            }
			e.printStackTrace();
		}
		// Reached only after a non-AMapException was caught, because the success path returns from
		// inside the try block.
		throw new AMapException(AMapException.AMAP_CLIENT_UNKNOWN_ERROR);

	}
	
	@Override
	public final void setOnCloudSearchListener(
			CloudSearch.OnCloudSearchListener listener) {
			// The listener is read when a background task runs, not when it is queued. A listener
			// set after an asynchronous call but before its task starts still receives the
			// outcome.
			this.listener = listener;
	}

	@Override
	public final void searchCloudAsyn(final CloudSearch.Query query) {
		try {
			ThreadPool.getInstance().execute(new Runnable() {
				
				@Override
				public void run() {
				        Message msg = MessageHelper.getHandler().obtainMessage();
						try {
						    // Both cloud messages share arg1 12 and are told apart by what: 700
						    // for a search and 701 for a detail. arg2 carries 1000 on success or
						    // the error code.
						    msg.arg1 = 12;
						    msg.what = 700;
						    MessageHelper.CloudResultMessage obj = new MessageHelper.CloudResultMessage();
						    obj.listener = listener;
						    msg.obj = obj;
						    // requestResult shares its cache with synchronous calls, so an
						    // asynchronous page request can be served from pages stored earlier.
						    obj.result = requestResult(query);
						    msg.arg2 = 1000;
                        } catch (AMapException e) {
                            msg.arg2 = e.getErrorCode();
                        } finally {
                            // Sent from finally on both outcomes. obj.result is null when the
                            // search failed.
                            handler.sendMessage(msg);
                        }
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void searchCloudDetailAsyn(final String uID, final String tableID){
		try {
			ThreadPool.getInstance().execute(new Runnable() {
				
				@Override
				public void run() {
				    Message msg = MessageHelper.getHandler().obtainMessage();
					try {
					    msg.arg1 = 12;
					    msg.what = 701;
					    MessageHelper.CloudDetailMessage obj = new MessageHelper.CloudDetailMessage();
					    obj.listener = listener;
					    msg.obj = obj;
						// requestDetail throws only AMapException, so the catch below sees every
						// failure of the lookup, and obj.detail stays null in that case.
						obj.detail = requestDetail(uID, tableID);
						msg.arg2 = 1000;
					} catch (AMapException e) {
					    msg.arg2 = e.getErrorCode();
                    } finally {
                        handler.sendMessage(msg);
                    }
					
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}

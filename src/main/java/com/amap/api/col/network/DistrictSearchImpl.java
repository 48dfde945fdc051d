/*
 * Runs district searches for the current query and caches page results for the most recent
 * distinct query, so a repeat request for a fetched page skips the network task. The constructor
 * validates the context through SearchChecker, then keeps the application context and the shared
 * message handler. searchDistrict compares query with lastQuery using weakEquals, resets the cache
 * on a difference, fetches on the first call, and afterwards reads pages from the cache or fetches
 * and adds them. searchDistrictAsyn runs that same method on a thread pool and posts the result to
 * the handler for the listener.
 */
package com.amap.api.col.network;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.interfaces.IDistrictSearch;

import java.util.HashMap;

/**
 * Description:行政区搜索实现类
 */
public final class DistrictSearchImpl implements IDistrictSearch {
    public Context context = null;
    public Handler handler;
    public DistrictSearchQuery query;
    public DistrictSearch.OnDistrictSearchListener listener;
    public DistrictSearchQuery lastQuery;
    /**
     * Zero means nothing has been fetched yet for lastQuery; otherwise it is the first result's
     * page count, and valid pages run from 0 to pageCount - 1.
     */
    public int pageCount;
    /**
     * Keyed by page number; null until cachePageResult first runs.
     */
    public HashMap<Integer, DistrictResult> pageResults;

    public DistrictSearchImpl(Context context) throws AMapException {
        CheckResult checkResult = SearchChecker.check(context, RequestParams.create(false));
        if (checkResult.code != SearchChecker.ResultCode.SuccessCode) {
            // A failed check throws with the checker's message and code, so no instance is built.
            throw new AMapException(checkResult.message, 1, checkResult.message, checkResult.code.getCode());
        }
        this.context = context.getApplicationContext();
        handler = MessageHelper.getInstance();
    }


    /**
     * 获取当前页的行政区结果
     */
    public final DistrictResult getPageResult(int pageNum) throws AMapException {
        // With pageCount 3, pages 0 to 2 pass and page 3 throws; before any fetch pageCount is 0,
        // so every page throws.
        if (!isValidPage(pageNum)) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        return pageResults.get(pageNum);
    }

    /**
     * 新建缓存并存入本次搜索结果
     *
     * @param result 搜索结果
     */
    public final void cachePageResult(DistrictResult result) {
        // The map is always replaced, dropping earlier pages; a result is stored only if its page
        // number is below pageCount, so pageCount 5 with page 7 leaves it empty.
        pageResults = new HashMap<Integer, DistrictResult>();
        if (query != null && result != null && pageCount > 0) {
            if (pageCount > query.getPageNum()) {
                pageResults.put(query.getPageNum(), result);
            }
        }
    }

    /**
     * 检查是否有Query对象
     *
     * @return 如果没有{@link DistrictSearchQuery}对象返回false, 有返回true.
     */
    public final boolean hasQuery() {
        return this.query != null;
    }

    /**
     * 判断是否是合法的搜索结果页码。
     *
     * @param pageNum 页码。
     * @return 是否合理的页码值
     */
    public final boolean isValidPage(int pageNum) {
        return pageNum < pageCount && pageNum >= 0;
    }

    /**
     * 获取查询属性信息。
     *
     * @return {@link DistrictSearchQuery}
     */
    @Override
    public DistrictSearchQuery getQuery() {
        return query;
    }

    /**
     * 根据设置的{@link DistrictSearchQuery}条件，同步返回行政区结果。
     *
     * @return 搜索得到的行政区结果 {@link DistrictResult}
     * @throws AMapException 异常
     */
    @Override
    public DistrictResult searchDistrict() throws AMapException {
        DistrictResult districtResult = null;
        try {
            districtResult = new DistrictResult();
            SdkChecker.check(context);
            if (!hasQuery()) {
                query = new DistrictSearchQuery();
            }
            districtResult.setQuery(query.clone());
            // When the query differs from the last one, pageCount drops to 0 and the branch below
            // fetches fresh instead of reading stale pages.
            if (!query.weakEquals(lastQuery)) {
                //清理两次查询不同的上一次缓存结果
                pageCount = 0;
                lastQuery = query.clone();
                if (pageResults != null) {
                    pageResults.clear();
                }
            }
            if (pageCount == 0) {
                //当前查询是第一次查询
                districtResult = (DistrictResult) (new DistrictQueryTask(context, query.clone())).execute();
                // A null task result is returned as is and pageCount stays 0, so the next call
                // fetches again.
                if (districtResult == null)
                    return districtResult;
                pageCount = districtResult.getPageCount();
                cachePageResult(districtResult);
            } else {
                //从缓存中读取结果
                districtResult = getPageResult(query.getPageNum());
                // getPageResult has already thrown for out-of-range pages, so null here means the
                // page is in range but not cached yet.
                if (districtResult == null) {
                    districtResult = (DistrictResult) (new DistrictQueryTask(context, query.clone())).execute();
                    //存入已有缓存，不重建
                    if (query != null && districtResult != null && pageCount > 0) {
                        if (pageCount > query.getPageNum()) {
                            // The page is added to the existing map rather than through
                            // cachePageResult, which would discard the other cached pages.
                            pageResults.put(query.getPageNum(), districtResult);
                        }
                    }
                }
            }
        } catch (AMapException e) {
            // The exception is reported and then rethrown, so the caller still receives it.
            SdkUtils.reportException(e, "DistrictSearch", "searchDistrict");
            throw e;
        }
        return districtResult;
    }

    /**
     * 开始异步搜索行政区。
     */
    @Override
    public void searchDistrictAnsy() {
        searchDistrictAsyn();
    }

    /**
     * 开始异步搜索行政区
     */
    @Override
    public void searchDistrictAsyn() {
        try {
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Message message = MessageHelper.getInstance().obtainMessage();
                    DistrictResult result = new DistrictResult();
                    // The result is preset with the query, so if searchDistrict throws, the posted
                    // result still carries the query along with the exception.
                    result.setQuery(query);
                    try {
                        result = searchDistrict();
                        if (result != null) {
                            // A default AMapException is attached to a non-null result on success.
                            result.setAMapException(new AMapException());
                        }
                    } catch (AMapException e) {
                        result.setAMapException(e);
                    } catch (Throwable e) {
                        result.setAMapException(new AMapException(AMapException.AMAP_CLIENT_UNKNOWN_ERROR));
                        SdkUtils.reportException(e, "DistrictSearch", "searchDistrictAnsyThrowable");
                    } finally {
                        // This runs whatever the outcome: the message carries arg1 4, the listener
                        // as obj, and the result in a Bundle under "result".
                        message.arg1 = 4;
                        message.obj = listener;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("result", result);
                        message.setData(bundle);
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }
                }
            });
        } catch (Throwable e) {
            // If submitting the task fails, the error is only printed and no message is posted.
            e.printStackTrace();
        }
    }

    /**
     * 设置行政区域搜索结果异步返回监听。
     *
     * @param listener 行政区域搜索监听。
     */
    @Override
    public void setOnDistrictSearchListener(DistrictSearch.OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    /**
     * 设置搜索请求信息。
     *
     * @param query 行政区域搜索{@link DistrictSearchQuery}
     */
    @Override
    public void setQuery(DistrictSearchQuery query) {
        // Replacing the query leaves the cache alone; the next searchDistrict compares it with
        // lastQuery to decide whether to reset.
        this.query = query;
    }
}

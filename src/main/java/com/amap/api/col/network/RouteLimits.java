/*
 * Process-wide singleton that holds on/off switches and numeric limits for route and search
 * requests, along with the checks that use them. Each checked method returns early when its switch
 * is off or its input is null. Otherwise it throws an AMapException with a message when a count, a
 * length or a value from i.a or i.b exceeds its limit. clampPageSize and clampPointsCap instead
 * lower an oversized value to its limit. Limits are public fields read at check time, so a setter
 * takes effect on the next check.
 */
package com.amap.api.col.network;

import com.amap.api.col.network.i;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;

import java.util.List;

/**
 * 用于配置请求限制和处理策略。<br>
 */
public class RouteLimits {
	public static volatile RouteLimits instance;
	// 开关
	public boolean avoidAreaEnabled = true;
	public boolean keywordCheckEnabled = true;
	public boolean viaPointCheckEnabled = true;
	public boolean routeDistanceCheckEnabled = true;
	public boolean limitClampEnabled = true;
	public boolean fromToCheckEnabled = true;
	public boolean pointCountCheckEnabled = true;

	// 数值
	public int maxPointsCap = 25;
	public int maxKeywordLength = 100;
	public int maxAvoidAreaCount = 100;
	/**
	 * Compared with the i.a value for the from and to points after division by 1000.
	 */
	public int maxFromToDistanceKm = 100;
	public int maxViaPointCount = 6;
	public int maxPageSize = 100;

	/**
	 * Limit for the chained sum in the two-argument checkedViaPoints.
	 */
	public int maxTotalDistanceKm = 5000;
	/**
	 * Limit used only by checkedCallRouterSafely.
	 */
	public int maxDirectDistanceKm = 1200;

	/**
	 * Compared with the i.b value computed for each avoid area.
	 */
	public int maxAvoidAreaSize = 100000000;
	public int maxAvoidAreaPointCount = 16;

	/**
	 * 获得单例。<br>
	 * @return 单例
	 */
	public static RouteLimits getInstance() {
		if (instance == null) {
			synchronized(RouteLimits.class) {
				if (instance == null) {
					instance = new RouteLimits();
				}
			}
		}
		return instance;
	}

	/**
	 * 开启/关闭避让区域检查。<br>
	 * @param enabled 是否开启
	 */
	public final void setAvoidAreaEnabled(boolean enabled) {
		avoidAreaEnabled = enabled;
	}

	/**
	 * 开启/检查关键词长度检查。<br>
	 * <p>
	 * 开启后，将对关键词进行长度检查，超过限定长度将抛出异常
	 * </p>
	 * @param enabled 是否开启
	 */
	public final void setKeywordCheckEnabled(boolean enabled) {
		keywordCheckEnabled = enabled;
	}

	/**
	 * 开启/关闭途经点总距离检查。<br>
	 * <p>
	 * 开启后，经过途经点的总距离超过限定值将抛出异常
	 * </p>
	 * @param enabled 是否开启
	 */
	public final void setViaPointCheckEnabled(boolean enabled) {
		viaPointCheckEnabled = enabled;
	}

	/**
	 * 开启/关闭参数纠错。<br>
	 * <p>
	 * 开启后，超过上限的数值将被限制为上限，不抛异常。
	 * </p>
	 * @param enabled 是否开启
	 */
	public final void setLimitClampEnabled(boolean enabled) {
		limitClampEnabled = enabled;
	}

	/**
	 * 开启/关闭路由距离检查。<br>
	 * <p>
	 * 开启后，起点到终点的直线距离超过最大路由距离将抛出异常
	 * </p>
	 * @param enabled 是否开启
	 */
	public final void setRouteDistanceCheckEnabled(boolean enabled) {
		routeDistanceCheckEnabled = enabled;
	}

	/**
	 * 开启/关闭起点终点距离检查。<br>
	 * @param enabled 是否开启
	 */
	public final void setFromToCheckEnabled(boolean enabled) {
		fromToCheckEnabled = enabled;
	}

	/**
	 * 开启/关闭途经点个数检查。<br>
	 * @param enabled 是否开启
	 */
	public final void setPointCountCheckEnabled(boolean enabled) {
		pointCountCheckEnabled = enabled;
	}

	/**
	 * 设置最长直接距离。<br>
	 * 超过该直接距离将抛出异常
	 * @param value 公里
	 */
	public final void setMaxDirectDistanceKm(int value) {
		maxDirectDistanceKm = value;
	}

	/**
	 * 单个避让区域的最大大小。<br>
	 * @param value 值
	 */

	public final void setMaxAvoidAreaSize(int value) {
		maxAvoidAreaSize = value;
	}

	/**
	 * 单个避让区域的最大点个数
	 * @param value 值
	 */
	public final void setMaxAvoidAreaPointCount(int value) {
		maxAvoidAreaPointCount = value;
	}

	/**
	 * clampPointsCap使用的上限。<br>
	 * @param value 值
	 */
	public final void setMaxPointsCap(int value) {
		maxPointsCap = value;
	}

	/**
	 * 最大关键字长度。<br>
	 * @param value 值
	 */
	public final void setMaxKeywordLength(int value) {
		maxKeywordLength = value;
	}

	/**
	 * 最大避让区域个数。<br>
	 @param value 值
	 */
	public final void setMaxAvoidAreaCount(int value) {
		maxAvoidAreaCount = value;
	}

	/**
	 * 最大起点-终点直接距离。<br>
	 * <p>
	 *     单位： 公里
	 * </p>
	 * @param value 值
	 */
	public final void setMaxFromToDistanceKm(int value) {
		maxFromToDistanceKm = value;
	}

	/**
	 * 最大途经点个数。<br>
	 * @param value 值
	 */
	public final void setMaxViaPointCount(int value) {
		maxViaPointCount = value;
	}

	/**
	 * 设置最大单页请求容量
	 * @param value 值
	 */
	public final void setMaxPageSize(int value) {
		maxPageSize = value;
	}

	/**
	 * 最大路由总长度（公里）。<br>
	 * <p>
	 *     经过途经点的总长度超过该值时抛出异常
	 * </p>
	 * @param value 值
	 */
	public final void setMaxTotalDistanceKm(int value) {
		maxTotalDistanceKm = value;
	}

	/**
	 * 检查起点到终点的直线距离（公里）是否超过maxFromToDistanceKm。<br>
	 */
	public final void checkedAvoidArea(RouteSearch.FromAndTo fromAndTo) throws AMapException {
		if (!fromToCheckEnabled) return;
		if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) return;
		double distance = i.a(fromAndTo.getFrom(), fromAndTo.getTo()) / 1000.0;
		if (maxFromToDistanceKm < distance) {
			throw new AMapException("起点终点距离过长");
		}
	}

	/**
	 * Checks the area count first, then for each area its point count before its i.b value, so the
	 * first failing area decides the message. With the defaults, 101 areas, or one area of 17
	 * points, throws.
	 */
	public final void checkedAvoidArea(List<List<LatLonPoint>> areas) throws AMapException {
		if (!avoidAreaEnabled) return;
		if (areas == null) return;
		if (maxAvoidAreaCount < areas.size()) {
			throw new AMapException("避让区域个数超限");
		}
		for (List<LatLonPoint> area: areas) {
			double areaSize = i.b(area);
			int pointCount = area.size();
			if (maxAvoidAreaPointCount < pointCount) {
				throw new AMapException("避让区域点个数超限");
			}
			if (maxAvoidAreaSize < areaSize) {
				throw new AMapException("避让区域大小超限");
			}
		}
	}

	/**
	 * Sums i.a over the chain from, each via point in list order, and to; with no via points it is
	 * the single from-to leg. Example: legs of 2000000, 2500000 and 1000000 total 5500 after
	 * division by 1000, which is over the default 5000, so it throws.
	 */
	public final void checkedViaPoints(RouteSearch.FromAndTo fromAndTo, List<LatLonPoint> viaPoints) throws AMapException {
		if (!viaPointCheckEnabled) return;
		if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) return;

		double distance = 0;
		if (viaPoints == null || viaPoints.size() == 0) {
			distance = i.a(fromAndTo.getFrom(), fromAndTo.getTo());
		} else {
			LatLonPoint startPoint = fromAndTo.getFrom();
			LatLonPoint endPoint = fromAndTo.getTo();

			LatLonPoint midPoint = null;
			for (LatLonPoint point: viaPoints) {
				midPoint = point;
				distance += i.a(startPoint, midPoint);
				startPoint = midPoint;
			}
			distance += i.a(startPoint, endPoint);
		}
		distance /= 1000;
		if (maxTotalDistanceKm < distance) {
			throw new AMapException("起点终点距离过长");
		}
	}

	/**
	 * Same single-leg computation as the from/to check, but switched by routeDistanceCheckEnabled
	 * and limited by maxDirectDistanceKm, which defaults to 1200.
	 */
	public final void checkedCallRouterSafely(RouteSearch.FromAndTo fromAndTo) throws AMapException {
		if (!routeDistanceCheckEnabled) return;
		if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) return;
		double distance = i.a(fromAndTo.getFrom(), fromAndTo.getTo()) / 1000.0;
		if (maxDirectDistanceKm < distance) {
			throw new AMapException("起点终点距离过长");
		}
	}

	/**
	 * Count-only check: with the default 6, a list of 7 via points throws and a list of 6 passes.
	 */
	public final void checkedViaPoints(List<LatLonPoint> viaPoints) throws AMapException {
		if (!pointCountCheckEnabled) return;
		if (viaPoints == null) return;
		if (maxViaPointCount < viaPoints.size()) {
			throw new AMapException("途经点个数超限");
		}
	}

	/**
	 * A null keyword is accepted before the switch is read. length() counts UTF-16 chars, so a
	 * 101-char keyword fails the default 100.
	 */
	public final void checkedKeyword(String keyword) throws AMapException {
		if (keyword == null) return;
		if (!keywordCheckEnabled) return;
		if (keyword.length() > maxKeywordLength) {
			throw new AMapException("关键字过长");
		}
	}

	/**
	 * With clamping on, 150 becomes 100 under the default maxPageSize, while smaller values,
	 * including zero or negatives, pass unchanged.
	 */
	public final int clampPageSize(int pageSize) {
		if (!limitClampEnabled) return pageSize;
		return (maxPageSize < pageSize) ? maxPageSize : pageSize;
	}

	/**
	 * Same rule with maxPointsCap: by default 30 becomes 25.
	 */
	public final int clampPointsCap(int pointsCap) {
		if (!limitClampEnabled) return pointsCap;
		return (maxPointsCap < pointsCap) ? maxPointsCap : pointsCap;
	}
}

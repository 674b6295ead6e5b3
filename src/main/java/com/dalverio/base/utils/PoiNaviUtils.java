/*
 * Wraps AMap POI search and the AMap route page. searchPoi turns a text query into a LiveData that
 * later receives either a Poi built from the first search hit or a wrapped exception. The search
 * runs asynchronously, so only the empty-query and constructor-error paths fill the LiveData
 * before it is returned. navigateTo, also reached through navigate, opens the driving route screen
 * to a given Poi and ignores every navigation event.
 */
package com.dalverio.base.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.x_2;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

public final class PoiNaviUtils {

    /**
     * A new LiveData and PoiSearch are created on each call. query must not be null, since its
     * length is read first.
     */
    public static final LiveData<kotlin.Result<Poi>> searchPoi(final Context context, final String query) {
        final x_2 liveData = new x_2<>();
        // An empty query never reaches the SDK: the exception with 导航地址不能为空 is set at once, and
        // the same LiveData is returned at the end.
        if (query.length() == 0) {
            Object result = com.blankj.utilcode.util.f_2.j(new Exception("导航地址不能为空"));
            liveData.l(jc.g_2.box(result));
        } else {
            // The query text is the keyword, and category and city are passed as empty strings.
            PoiSearch.Query searchQuery = new PoiSearch.Query(query, "", "");
            PoiSearch search;
            try {
                // The constructor declares AMapException, so the catch returns early instead of
                // continuing without a search object.
                search = new PoiSearch(context, searchQuery);
            } catch (com.amap.api.services.core.AMapException e) {
                // The search SDK refused to start (e.g. before the privacy consent): a failure is posted.
                liveData.l(jc.g_2.box(com.blankj.utilcode.util.f_2.j(e)));
                return liveData;
            }
            // The listener fires after searchPOIAsyn returns, so the caller already holds this
            // LiveData when the result arrives.
            search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                // Single-item lookups are not used by this search, so this callback does nothing.
                @Override
                public void onPoiItemSearched(PoiItem item, int rCode) {
                }

                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // 1000 is the AMap success code. Any other code posts a failure.
                    if (rCode == 1000) {
                        // poi stays null for a null result, a null list or a null first item, and
                        // each of these ends in the 地址解析失败 exception below.
                        Poi poi;
                        if (result == null) {
                            poi = null;
                        } else {
                            ArrayList<PoiItem> pois = result.getPois();
                            if (pois == null) {
                                poi = null;
                            } else {
                                // Only the first hit is used. The Poi takes the query text as its
                                // name, no coordinates and the hit's POI id, e.g. query "West
                                // Station" gives Poi("West Station", null, <first hit id>).
                                PoiItem first = kotlin.collections.CollectionsKt.first(pois);
                                poi = first == null ? null : new Poi(query, null, first.getPoiId());
                                if (poi != null) {
                                    // A found Poi is passed boxed as it is, without the f_2.j
                                    // wrapping used for the exceptions.
                                    liveData.l(jc.g_2.box(poi));
                                }
                            }
                        }
                        // Checked after the nested branches so every null case shares one path; a
                        // non-null poi was already delivered above and skips this.
                        if (poi == null) {
                            Object failure = com.blankj.utilcode.util.f_2.j(new Exception("地址解析失败"));
                            liveData.l(jc.g_2.box(failure));
                        }
                    } else {
                        // The same 地址解析失败 message as the null-result case, so observers cannot
                        // tell a bad code from an empty result by the text.
                        Object failure = com.blankj.utilcode.util.f_2.j(new Exception("地址解析失败"));
                        liveData.l(jc.g_2.box(failure));
                    }
                }
            });
            // Starts the search and returns at once; results come only through the listener above.
            search.searchPOIAsyn();
        }

        return liveData;
    }

    /** The same navigation under the name some callers use. */
    public static final void navigate(final Context context, final Poi poi) {
        // Delegates unchanged, so both names open the same route screen.
        navigateTo(context, poi);
    }

    public static final void navigateTo(final Context context, final Poi poi) {
        // AmapNaviParams gets no start point or waypoints, poi as the end and the driver type.
        AmapNaviPage.getInstance()
                .showRouteActivity(
                        context, new AmapNaviParams(null, null, poi, AmapNaviType.DRIVER),
                        new INaviInfoCallback() {
                            // Every event callback is empty, so failures, arrival and page exit
                            // are not reported back to the caller.
                            @Override
                            public void onInitNaviFailure() {
                            }

                            @Override
                            public void onGetNavigationText(String text) {
                            }

                            @Override
                            public void onLocationChange(AMapNaviLocation location) {
                            }

                            @Override
                            public void onArriveDestination(boolean fakeNavi) {
                            }

                            @Override
                            public void onStartNavi(int type) {
                            }

                            @Override
                            public void onCalculateRouteSuccess(int[] ids) {
                            }

                            @Override
                            public void onCalculateRouteFailure(int errorInfo) {
                            }

                            @Override
                            public void onStopSpeaking() {
                            }

                            @Override
                            public void onReCalculateRoute(int i) {
                            }

                            @Override
                            public void onExitPage(final int i) {
                            }

                            @Override
                            public void onStrategyChanged(int strategy) {
                            }

                            @Override
                            public View getCustomNaviView() {
                                // Each request builds a fresh AMapNaviView from the caller's
                                // context.
                                return new AMapNaviView(context);
                            }

                            @Override
                            public View getCustomNaviBottomView() {
                                // The bottom and middle slots each get a new empty TextView.
                                return new TextView(context);
                            }

                            @Override
                            public View getCustomMiddleView() {
                                return new TextView(context);
                            }

                            @Override
                            public void onArrivedWayPoint(int wayID) {
                            }

                            @Override
                            public void onMapTypeChanged(int mapTypeIndex) {
                            }

                            @Override
                            public void onNaviDirectionChanged(int i) {
                            }

                            @Override
                            public void onDayAndNightModeChanged(int i) {
                            }

                            @Override
                            public void onBroadcastModeChanged(int i) {
                            }

                            @Override
                            public void onScaleAutoChanged(boolean auto) {
                            }


                        }
                );
    }
}

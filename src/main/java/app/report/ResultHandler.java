/*
 * Delivers search results to listener callbacks on the main thread. A producer posts a Message to
 * the shared instance: arg1 selects the kind of search, and what selects the callback or carries
 * the result code. obj holds a listener, a list of listeners or a nested holder that pairs a
 * listener with its result. The bundle may carry "result" and "errorCode". handleMessage unpacks
 * these and calls the matching listener method, catching any exception raised while unpacking or
 * inside a listener so later messages are still handled.
 */
package app.report;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DriveRoutePlanResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;
import com.amap.api.services.share.ShareSearch;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;

import ab.c_2;

import java.util.Iterator;
import java.util.List;

public final class ResultHandler extends Handler {
	/**
	 * Created lazily by getInstance and reused afterwards; the field is public, so anything
	 * assigned to it is returned from then on.
	 */
	public static ResultHandler instance;

	/**
	 * Returns a handler bound to the main looper in either branch. On the main thread the
	 * no-argument constructor picks up that looper; elsewhere it is passed explicitly.
	 * Looper.myLooper() is null on threads without a looper, which sends them to the else branch.
	 * The method is synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized ResultHandler getInstance() {
		if (instance == null)
		if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
			instance = new ResultHandler();
		} else {
			instance = new ResultHandler(Looper.getMainLooper());
		}
		return instance;
	}

	public ResultHandler(Looper looper) {
		super(looper);
	}
	/**
	 * Binds to the calling thread's looper, so getInstance uses it only when that thread is the
	 * main thread.
	 */
	public ResultHandler() {
	}
	@Override
	public final void handleMessage(Message message) {
		try {
			// arg1 values without a case below are ignored, and so are what values a case does not
			// list.
			switch (message.arg1) {
			case 1:
				// For arg1 1 obj is the listener itself; the result comes from the bundle's
				// "result" parcelable and the code from its "errorCode".
				final RouteSearch.OnRouteSearchListener routeListener = (RouteSearch.OnRouteSearchListener) message.obj;
				if (routeListener != null) {
					switch (message.what) {
					case 100:
						Bundle data = message.getData();
						if (data != null) {
							int err = data.getInt("errorCode");
							routeListener.onBusRouteSearched(
									(BusRouteResult) message.getData()
											.getParcelable("result"), err);
						}
						break;
					case 101:
						data = message.getData();
						if (data != null) {
							int err = data.getInt("errorCode");
							routeListener.onDriveRouteSearched(
									(DriveRouteResult) message.getData()
											.getParcelable("result"), err);
						}
						break;
					case 102:
						data = message.getData();
						if (data != null) {
							int err = data.getInt("errorCode");
							routeListener.onWalkRouteSearched(
									(WalkRouteResult) message.getData()
											.getParcelable("result"), err);
						}
						break;
					case 103:
						data = message.getData();
						if (data != null) {
							int err = data.getInt("errorCode");
							routeListener.onRideRouteSearched(
									(RideRouteResult) message.getData()
											.getParcelable("result"), err);
						}
						break;
					case 104:
						data = message.getData();
						if (data != null) {
							int err = data.getInt("errorCode");
							routeListener.onRideRouteSearched(
									(RideRouteResult) message.getData()
											.getParcelable("result"), err);
						}
						break;
					default:
						break;
					}
				}
				break;
			case 2:
				// For arg1 2 the code comes from arg2, not the bundle; what 201 reads a
				// reverse-geocode holder and 200 a geocode holder. The break inside each if leaves
				// the switch just as the outer one does.
				if (message.what == 201) {
					final RegeocodeHolder regeocodeHolder;
					if (((regeocodeHolder = (RegeocodeHolder) message.obj) != null)
							&& (regeocodeHolder.listener != null)) {
						regeocodeHolder.listener.onRegeocodeSearched(
								regeocodeHolder.result, message.arg2);
						break;
					}
				} else if (message.what == 200) {
					final GeocodeHolder geocodeHolder;
					if (((geocodeHolder = (GeocodeHolder) message.obj) != null)
							&& (geocodeHolder.listener != null)) {
						geocodeHolder.listener.onGeocodeSearched(
								geocodeHolder.result, message.arg2);
						break;
					}
				}
				break;
			case 3:
				final BusLineHolder busLineHolder;
				if ((busLineHolder = (BusLineHolder) message.obj) != null) {
					if (busLineHolder.listener != null) {
						// For arg1 3, 5, 7 and 9 what doubles as the result code, and the result
						// is passed only when what equals 1000. So what 1000 gives (result, 1000),
						// while what 1001 gives (null, 1001).
						busLineHolder.listener
								.onBusLineSearched(
										message.what == 1000 ? busLineHolder.result
												: null, message.what);
					}
				}
				break;
			case 4:
				final DistrictSearch.OnDistrictSearchListener districtListener;
				// The district listener receives no code, only the "result" parcelable, which is
				// null when the bundle lacks that key.
				if ((districtListener = (DistrictSearch.OnDistrictSearchListener) message.obj) != null) {
					districtListener
							.onDistrictSearched((DistrictResult) message
									.getData().getParcelable("result"));
				}
				break;
			case 5:
				final Inputtips.InputtipsListener inputtipsListener;
				// Input tips are a parcelable ArrayList under "result", read only when what is
				// 1000.
				if ((inputtipsListener = (Inputtips.InputtipsListener) message.obj) != null) {
					inputtipsListener
							.onGetInputtips(
									message.what == 1000 ? message
											.getData().getParcelableArrayList(
													"result") : null,
									message.what);
				}
				break;
			case 6:
				final PoiHolder poiHolder;
				// what 600 delivers a whole POI result from the holder and 602 a single POI item,
				// each with the bundle's "errorCode".
				switch (message.what) {
				case 600:
					if (((poiHolder = (PoiHolder) message.obj) != null)
							&& (poiHolder.listener != null)) {
						Bundle data = message.getData();
						if (data != null) {
							int err = data.getInt("errorCode");
							poiHolder.listener.onPoiSearched(
									poiHolder.result, err);
						}
					}
					break;
				case 602:
					final PoiItemHolder poiItemHolder = (PoiItemHolder) message.obj;
					if (poiItemHolder != null) {
						PoiSearch.OnPoiSearchListener poiListener = poiItemHolder.listener;
						Bundle data = message.getData();
						if (data != null) {
							int err = data.getInt("errorCode");
							poiListener.onPoiItemSearched(
									poiItemHolder.item, err);
						}
					}
					break;
				}
				break;
			case 7:
				final BusStationHolder busStationHolder;
				if ((busStationHolder = (BusStationHolder) message
						.obj) != null) {
					if (busStationHolder.listener != null) {
						busStationHolder.listener
								.onBusStationSearched(
										message.what == 1000 ? busStationHolder.result
												: null, message.what);
					}
				}
				break;
			case 8:
				final List clearedListeners;
				if (((clearedListeners = (List) message.obj) != null)
						&& (clearedListeners.size() != 0)) {
					Iterator iterator = clearedListeners.iterator();
					while (iterator.hasNext()) {
						NearbySearch.NearbyListener listener = (NearbySearch.NearbyListener) iterator
								.next();
						listener.onUserInfoCleared(message.what);
					}
				}
				break;
			case 9:
				final NearbyHolder nearbyHolder;
				// Every listener in the holder's list receives the same result object, or null
				// when what is not 1000.
				if (((nearbyHolder = (NearbyHolder) message.obj) != null)
						&& (nearbyHolder.items != null)
						&& (nearbyHolder.items.size() != 0)) {
					Iterator iterator = nearbyHolder.items
							.iterator();
					while (iterator.hasNext()) {
						NearbySearch.NearbyListener listener = (NearbySearch.NearbyListener) iterator
								.next();
						listener
								.onNearbyInfoSearched(
										message.what == 1000 ? nearbyHolder.result
												: null, message.what);
					}
				}
				break;
			case 10:
				final List uploadedListeners;
				if (((uploadedListeners = (List) message.obj) != null)
						&& (uploadedListeners.size() != 0)) {
					Iterator iterator = uploadedListeners.iterator();
					while (iterator.hasNext()) {
						NearbySearch.NearbyListener listener = (NearbySearch.NearbyListener) iterator
								.next();
						listener.onNearbyInfoUploaded(message.what);
					}
				}
				break;
			case 11:
				// For arg1 11 the code is arg2, and what picks which share-URL callback runs. Each
				// callback gets the bundle's "shareurlkey" string, which is null when that key is
				// absent.
				final int resultCode = message.arg2;
				final ShareSearch.OnShareSearchListener shareListener;
				if ((shareListener = (ShareSearch.OnShareSearchListener) message.obj) != null) {
					String shareURLKey = message.getData().getString(
							"shareurlkey");
					switch (message.what) {
					case 1100:
						shareListener.onPoiShareUrlSearched(
								shareURLKey, resultCode);
						break;
					case 1101:
						shareListener.onLocationShareUrlSearched(
								shareURLKey, resultCode);
						break;
					case 1102:
						shareListener.onNaviShareUrlSearched(
								shareURLKey, resultCode);
						break;
					case 1103:
						shareListener.onBusRouteShareUrlSearched(
								shareURLKey, resultCode);
						break;
					case 1104:
						shareListener.onDrivingRouteShareUrlSearched(
								shareURLKey, resultCode);
						break;
					case 1105:
						shareListener.onWalkRouteShareUrlSearched(
								shareURLKey, resultCode);
						break;
					}
				}
				break;
			case 12:
				// Cloud callbacks use arg2 as the code; 700 expects a CloudHolder with a search
				// result and 701 a CloudItemHolder with one item's detail.
				switch (message.what) {
				case 700:
					CloudHolder cloudHolder;
					if ((cloudHolder = (CloudHolder) message.obj) != null) {
						cloudHolder.listener.onCloudSearched(
								cloudHolder.result, message.arg2);
					}
					break;
				case 701:
					CloudItemHolder cloudItemHolder;
					if ((cloudItemHolder = (CloudItemHolder) message.obj) != null) {
						cloudItemHolder.listener.onCloudItemDetailSearched(
								cloudItemHolder.item, message.arg2);
					}
					break;
				}
				break;
			case 13:
				// 1301 delivers live weather and 1302 a forecast, each with the bundle's
				// "errorCode" as the code.
				switch (message.what) {
				case 1301:
					final WeatherLiveHolder weatherLiveHolder;
					if (((weatherLiveHolder = (WeatherLiveHolder) message.obj) != null)
							&& (weatherLiveHolder.listener != null)) {
						Bundle data = message.getData();
						if (data != null) {
							int err = data.getInt("errorCode");
							weatherLiveHolder.listener.onWeatherLiveSearched(
									weatherLiveHolder.result, err);
						}
					}
					break;
				case 1302:
					final WeatherForecastHolder weatherForecastHolder = (WeatherForecastHolder) message.obj;
					if (weatherForecastHolder != null) {
						WeatherSearch.OnWeatherSearchListener weatherListener = weatherForecastHolder.listener;
						if (weatherListener != null) {
							Bundle data = message.getData();
							if (data != null) {
								int err = data.getInt("errorCode");
								weatherListener.onWeatherForecastSearched(
										weatherForecastHolder.result, err);
							}
						}
					}
					break;
				}
				break;
			case 14:
				final RoutePoiHolder routePoiHolder;
				// The route POI listener is reached through its holder and gets the holder's
				// result with the bundle's "errorCode".
				if ((routePoiHolder = (RoutePoiHolder) message.obj) != null) {
					RoutePOISearch.OnRoutePOISearchListener routePoiListener = routePoiHolder.listener;
					if (routePoiListener != null) {
						Bundle data = message.getData();
						if (data != null) {
							int err = data.getInt("errorCode");
							routePoiListener.onRoutePoiSearched(
									routePoiHolder.result, err);
						}
					}
				}
				break;
			case 16:
				final DistanceSearch.OnDistanceSearchListener distanceListener;
				// arg1 16, 17 and 18 each accept a single what value (400, 104 and 105); with any
				// other what the listener is not called.
				if (((distanceListener = (DistanceSearch.OnDistanceSearchListener) message.obj) != null)
						&& (message.what == 400)) {
					Bundle data = message.getData();
					if (data != null) {
						int err = data.getInt("errorCode");
						distanceListener
								.onDistanceSearched(
										(DistanceResult) message.getData()
												.getParcelable("result"), err);
					}
				}
				break;
			case 17:
				final RouteSearch.OnTruckRouteSearchListener truckRouteListener;
				// what values are read only within their arg1, so 104 here selects the truck
				// callback independently of the route branch under arg1 1.
				if (((truckRouteListener = (RouteSearch.OnTruckRouteSearchListener) message.obj) != null)
						&& (message.what == 104)) {
					Bundle data = message.getData();
					if (data != null) {
						int err = data.getInt("errorCode");
						truckRouteListener
								.onTruckRouteSearched(
										(TruckRouteRestult) message
												.getData().getParcelable(
														"result"), err);
					}
				}
				break;
			case 18:
				final RouteSearch.OnRoutePlanSearchListener routePlanListener;
				if (((routePlanListener = (RouteSearch.OnRoutePlanSearchListener) message.obj) != null)
						&& (message.what == 105)) {
					Bundle data = message.getData();
					if (data != null) {
						int err = data.getInt("errorCode");
						routePlanListener
								.onDriveRoutePlanSearched(
										(DriveRoutePlanResult) message
												.getData().getParcelable(
														"result"), err);
					}
				}
				break;
			}
		} catch (Throwable e) {
			// The exception is passed to c_2.C with the tags "MessageHandler" and "handleMessage"
			// and is not rethrown, so handleMessage returns normally.
			c_2.C(e, "MessageHandler", "handleMessage");
		}
	}

	/**
	 * Each holder is a plain listener/result pair placed in Message.obj so one message carries
	 * both; handleMessage reads its fields as they are.
	 */
	public static final class WeatherForecastHolder {
		public WeatherSearch.OnWeatherSearchListener listener;
		public LocalWeatherForecastResult result;
	}

	public static final class WeatherLiveHolder {
		public WeatherSearch.OnWeatherSearchListener listener;
		public LocalWeatherLiveResult result;
	}

	public static final class NearbyHolder {
		/**
		 * Several listeners can share one search, and each is given the same result.
		 */
		public List<NearbySearch.NearbyListener> items;
		public NearbySearchResult result;
	}

	public static final class CloudHolder {
		public CloudSearch.OnCloudSearchListener listener;

		public CloudResult result;
	}

	/**
	 * Uses the same listener type as CloudHolder; what 701 rather than 700 decides that obj is
	 * cast to this class, and a mismatched pair throws ClassCastException, which handleMessage
	 * catches.
	 */
	public static final class CloudItemHolder {
		public CloudSearch.OnCloudSearchListener listener;

		public CloudItemDetail item;
	}

	/**
	 * Carries a single POI item, whereas PoiHolder carries a whole POI result; what 602 or 600
	 * decides which one obj is cast to.
	 */
	public static final class PoiItemHolder {
		public PoiSearch.OnPoiSearchListener listener;

		public PoiItem item;
	}

	/**
	 * Shares its listener type with GeocodeHolder; what 201 or 200 decides which of the two obj is
	 * cast to.
	 */
	public static final class RegeocodeHolder {
		public RegeocodeResult result;

		public GeocodeSearch.OnGeocodeSearchListener listener;
	}

	public static final class GeocodeHolder {
		public GeocodeResult result;

		public GeocodeSearch.OnGeocodeSearchListener listener;
	}

	public static final class PoiHolder {
		public PoiResult result;

		public PoiSearch.OnPoiSearchListener listener;
	}

	public static final class BusStationHolder {
		public BusStationSearch.OnBusStationSearchListener listener;

		public BusStationResult result;
	}

	public static final class BusLineHolder {
		public BusLineSearch.OnBusLineSearchListener listener;

		public BusLineResult result;
	}

	public static final class RoutePoiHolder {
		public RoutePOISearch.OnRoutePOISearchListener listener;
		public RoutePOISearchResult result;
	}
}

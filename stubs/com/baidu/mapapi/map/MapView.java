// Stand-in for the map SDK's map view, the map the overlays draw on; it does nothing itself.
package com.baidu.mapapi.map;

/**
 * A plain object here, unlike the SDK's MapView, which is a view.
 */
public class MapView {
}

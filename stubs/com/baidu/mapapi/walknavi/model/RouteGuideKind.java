// Stand-in for the walk-route engine's kinds of route guide point.
package com.baidu.mapapi.walknavi.model;

public enum RouteGuideKind {
	STRAIGHT, LEFT, RIGHT
}

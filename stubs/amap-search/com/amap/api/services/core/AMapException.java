// Stands in for AMap search's com.amap.api.services.core.AMapException: the checked error a search can raise.
package com.amap.api.services.core;

public class AMapException extends Exception {
}

// Stands in for Play services' ConnectionResult: the failure a GoogleApiClient reports; connecting never fails here.
package com.google.android.gms.common;

public class ConnectionResult {
}

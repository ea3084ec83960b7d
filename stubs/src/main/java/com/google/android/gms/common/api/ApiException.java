// Stand-in for Google Play services (a sign-in service, not rebuilt here): a failed API call.
package com.google.android.gms.common.api;

/**
 * Unlike Play services, this carries no Status and has no getStatusCode.
 */
public class ApiException extends Exception {
}

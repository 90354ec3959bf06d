/*
 * Wraps a Google Play services Status in an ApiException by passing it straight to the parent
 * constructor.
 */
package app.client;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.common.api.Status;

public final class ApiStatusException extends ApiException {

  public ApiStatusException(Status status) {
    super(status);
  }
}

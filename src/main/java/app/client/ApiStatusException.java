package app.client;

import K1.r_2;

import com.google.android.gms.common.api.Status;

/**
 * Carries a Status; all behaviour comes from the superclass.
 */
public final class ApiStatusException extends r_2 {

  public ApiStatusException(Status status) {
    super(status);
  }
}

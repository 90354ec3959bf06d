/*
 * Signals that a required Feature is unavailable; the feature is kept in a public field and named
 * in the message.
 */
package app.client;

public final class MissingFeatureException extends UnsupportedOperationException {

  public final com.google.android.gms.common.Feature feature;

  public MissingFeatureException(com.google.android.gms.common.Feature feature) {
    this.feature = feature;
  }

  @Override
  public final String getMessage() {
    // A null feature yields the message "Missing null".
    return "Missing " + feature;
  }
}

package app.client;

public final class MissingFeatureException extends UnsupportedOperationException {

  public final L1.c_2 feature;

  public MissingFeatureException(L1.c_2 feature) {
    this.feature = feature;
  }

  /**
   * Built on each call, so a null feature gives "Missing null".
   */
  @Override
  public final String getMessage() {
    return "Missing " + feature;
  }
}

/*
 * Wraps the BrandHeaderContent and SplashContent singletons in O.a_2 holders with fixed integer
 * keys and false.
 */
package app.portal;

public abstract class ComposableLambdas {
    public static final O.a_2 brandHeader = new O.a_2(-1381324727, false, BrandHeaderContent.INSTANCE);
    public static final O.a_2 footerNotice = new O.a_2(-1277271404, false, SplashContent.INSTANCE);
}

package app.obsatix.bubblebee;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}

package nl.veltabex.core;

/**
 * Stand-in for the app store's licence server, which can't be reached here: it refuses every
 * copy, so the licence check stays in force.
 */
class LicenseServer {
	static int check(String packageName, String publicKey) {
		return Policy.NOT_LICENSED;
	}
}

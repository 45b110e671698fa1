package nl.veltabex.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceObfuscator {
	private final SharedPreferences preferences;
	private final AesObfuscator obfuscator;

	public PreferenceObfuscator(Context context, AesObfuscator obfuscator) {
		preferences = context.getSharedPreferences("license", Context.MODE_PRIVATE);
		this.obfuscator = obfuscator;
	}

	public void putString(String key, String value) {
		// commit() writes synchronously, so the value is saved by the time putString returns.
		preferences.edit().putString(key, obfuscator.obfuscate(value, key)).commit();
	}
}

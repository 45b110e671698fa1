package nl.veltabex;

import android.app.Activity;
import android.os.Bundle;

public class Dotsight3dCoreAndroidResroucesActivity extends Activity
{
	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
        // Android throws if super.onCreate is skipped, so keep this call first.
        super.onCreate(savedInstanceState);
        setContentView(Layouts.main);
    }
}

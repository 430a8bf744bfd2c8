/*
 * Opens a WebView on the server's image viewer page, passing the report key from the "key" extra
 * as parameter r. Zoom controls are enabled and caching is turned off.
 */
package app.gt.guatesegura.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import app.gt.guatesegura.R;

public class VisorImagenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visor_imagen);
		
		Intent i = getIntent();        
        // If the extra is absent, key is null and the concat calls below throw a
        // NullPointerException.
        String key = i.getStringExtra("key");
        
        WebView myWebView = (WebView) findViewById(R.id.webview);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        Log.i("URL", "http://app-host.example/AplicacionWeb/visor.php?r=".concat(key));
        myWebView.loadUrl("http://app-host.example/AplicacionWeb/visor.php?r=".concat(key));
	}
}

/*
 * Hosts the report screen: onCreate lays out activity_denuncia and hands every widget's setup to
 * DenunciaUI, onActivityResult stores the path of a photo or picked image in DenunciaUI.imagenes,
 * and onDestroy stops the map's location updates.
 */
package app.gt.guatesegura.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.gt.guatesegura.R;
import app.gt.guatesegura.UI.DenunciaUI;

import java.io.File;
import java.io.FileOutputStream;

public class DenunciaActivity extends Activity {

	public DenunciaUI denunciaUI;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_denuncia);
        // setContentView must run first, because each Inicializa call looks its views up in this
        // layout.
        denunciaUI = new DenunciaUI(this);
        denunciaUI.InicializaSpTipoDelitoUI();
        denunciaUI.InicializaBotonCamara();
        denunciaUI.InicializaBotonDenunciar();
        denunciaUI.InicializaBotonImgGaleria();
        denunciaUI.InicializaBotonVerImage();
        denunciaUI.InicializaBotonRegresar();
        denunciaUI.InicializaMapa();
	}

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // `mapa` exists only because InicializaMapa ran in onCreate.
	    denunciaUI.mapa.DetenerUbicacion();
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so nothing is added.
        if (resultCode == RESULT_OK) {
            if(requestCode == denunciaUI.REQUEST_IMAGE_CAPTURE) {
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // The camera's file is decoded and then written back over itself as JPEG at
                // quality 80, replacing the camera's original bytes.
                Bitmap photo = BitmapFactory.decodeFile(denunciaUI.mCurrentPhotoPath, bitmapOptions);
                File file = denunciaUI.fileImageCamara;

                try{
                    file.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(file);
                    try {
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                        fOut.flush();
                    } finally {
                        fOut.close();
                    }
                    // The path is recorded only after the rewrite succeeds; any exception shows a
                    // toast and returns before the success toast.
                    denunciaUI.imagenes.AgregarUrl(denunciaUI.mCurrentPhotoPath);
                } catch(Exception e) {
                    Toast.makeText(getApplicationContext(), "No se pudo agregar la imagen.", Toast.LENGTH_LONG).show();
                    return;
                }
            }else if(requestCode ==  denunciaUI.REQUEST_GALLERY_CAPTURE) {
                // Gallery results arrive as a content Uri; if it can't be resolved to a file path,
                // a toast is shown and nothing is added.
                Uri currImageURI = data.getData();
                String path = denunciaUI.imagenes.getRealPathFromURI(getApplicationContext(), currImageURI);
                if (path == null) {
                    Toast.makeText(getApplicationContext(), "No se pudo agregar la imagen.", Toast.LENGTH_LONG).show();
                    return;
                }
                denunciaUI.imagenes.AgregarUrl(path);
            }
            // Reached once either branch has stored a path.
            Toast.makeText(getApplicationContext(), "Imagen agregada.", Toast.LENGTH_LONG).show();
        }
    }

}

/*
 * Sets up the report ("denuncia") screen on behalf of the activity passed in: a crime-type
 * spinner, a map pin, gallery and camera buttons, an image preview dialog, a back button and a
 * submit button. DenunciaActivity must call setContentView before any Inicializa method, because
 * each one looks its views up through that activity. Images come back through
 * DenunciaActivity.onActivityResult, which stores their paths in `imagenes`. On submit, the
 * description, selected category key, map coordinates and first image path are copied into a
 * SrvCrearDenuncia and executed.
 */
package app.gt.guatesegura.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import app.gt.guatesegura.R;
import app.gt.guatesegura.activity.MainActivity;
import app.gt.guatesegura.adapter.ItemSpinner;
import app.gt.guatesegura.adapter.SpinnerAdapter;
import app.gt.guatesegura.srv.SrvCrearDenuncia;
import app.gt.guatesegura.util.ConexionUtil;
import app.gt.guatesegura.util.ImageUtil;
import app.gt.guatesegura.util.MapsUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DenunciaUI {
    /**
     * Used twice in createImageFile: as a folder appended to the external storage root, and as the
     * name passed to getExternalStoragePublicDirectory.
     */
    public static final String APP_PATH_SD_CARD = "/guatesegura";
    /**
     * DenunciaActivity.onActivityResult compares results against these two codes to tell a camera
     * result (1) from a gallery result (0), so the two values must stay different.
     */
    public int REQUEST_IMAGE_CAPTURE = 1;
	public int REQUEST_GALLERY_CAPTURE = 0;
    /**
     * Set by the camera button just before the camera is launched; DenunciaActivity writes the
     * re-encoded photo back into this file.
     */
    public File fileImageCamara;
    /**
     * Null until InicializaSpTipoDelitoUI runs; the submit button indexes it by the spinner's
     * selected position, so its order must match the adapter's.
     */
    public ItemSpinner[] item_spinner;
	/**
	 * Absolute path of the file last made by createImageFile, so it names the same file as
	 * fileImageCamara.
	 */
	public String mCurrentPhotoPath;
    protected Activity activity;
    protected SrvCrearDenuncia srvCrearDenuncia;
    /**
     * Only InicializaMapa assigns it; the submit click and DenunciaActivity.onDestroy both read
     * it.
     */
    public MapsUtil mapa;
    /**
     * Holds the attached image paths; index 0 is the one previewed and the one sent.
     */
    public ImageUtil imagenes;

    public DenunciaUI(Activity pActivity) {
        activity = pActivity;
        imagenes = new ImageUtil();
    }

    public void InicializaMapa(){
        mapa = new MapsUtil();
        mapa.setTituloPin("Indica el Lugar");
        mapa.cargaGoogleMap(activity);
    }

    public void InicializaSpTipoDelitoUI() {
        // The third argument is the category code that gets submitted, not the list index. For
        // example, position 3 is the vehicle-accident entry, so "13" is sent.
        item_spinner = new ItemSpinner[]{
                new ItemSpinner(R.drawable.ic_robo, activity.getResources().getString(R.string.tipoDelito1), "1"),
                new ItemSpinner(R.drawable.ic_asesinato, activity.getResources().getString(R.string.tipoDelito2), "2"),
                new ItemSpinner(R.drawable.ic_ataque, activity.getResources().getString(R.string.tipoDelito3), "3"),
                new ItemSpinner(R.drawable.ic_accidente_vehiculo, activity.getResources().getString(R.string.tipoDelito13), "13"),
                new ItemSpinner(R.drawable.ic_vandalismo, activity.getResources().getString(R.string.tipoDelito12), "12"),
                new ItemSpinner(R.drawable.ic_secuestro, activity.getResources().getString(R.string.tipoDelito4), "4"),
                new ItemSpinner(R.drawable.ic_extorsion, activity.getResources().getString(R.string.tipoDelito5), "5"),
                new ItemSpinner(R.drawable.ic_violacion, activity.getResources().getString(R.string.tipoDelito6), "6"),
                new ItemSpinner(R.drawable.ic_ventas, activity.getResources().getString(R.string.tipoDelito7), "7"),
                new ItemSpinner(R.drawable.ic_ebriedad, activity.getResources().getString(R.string.tipoDelito8), "8"),
                new ItemSpinner(R.drawable.ic_soborno, activity.getResources().getString(R.string.tipoDelito9), "9"),
                new ItemSpinner(R.drawable.ic_incendio, activity.getResources().getString(R.string.tipoDelito10), "10"),
                new ItemSpinner(R.drawable.ic_fraude, activity.getResources().getString(R.string.tipoDelito11), "11"),
                new ItemSpinner(R.drawable.ic_precaucion, activity.getResources().getString(R.string.tipoDelito14), "14")
        };
        SpinnerAdapter adapter = new SpinnerAdapter(activity, R.layout.tipo_delito_row, item_spinner);
        Spinner customSpinner = (Spinner) activity.findViewById(R.id.spTipoDenuncia);

        customSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Hides the soft keyboard opened by the description field when the spinner is touched;
        // returning false lets the spinner still open its dropdown.
        customSpinner.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                //Oculta el teclado
                EditText txt = (EditText) activity.findViewById(R.id.textDescripcion);
                InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txt.getWindowToken(), 0);

                return false; // System handles the touch
            }
        });
        customSpinner.setAdapter(adapter);

    }

    /**
     * The click checks in order: an empty description shows a toast, no connection shows a toast,
     * and only otherwise is the report built and sent.
     */
    public void InicializaBotonDenunciar() {
        final Button tempBtnDenunciar = (Button) activity.findViewById(R.id.btnDenunciar);
        tempBtnDenunciar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Made anew on each click, so connectivity is checked at the moment of submitting.
                cnx = new ConexionUtil(activity.getApplicationContext());
                EditText txt = (EditText) activity.findViewById(R.id.textDescripcion);
                if (txt.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Debes ingresar una descripción", Toast.LENGTH_LONG).show();
                } else {
                    if (!cnx.existeConexion()) {
                        Toast.makeText(activity.getApplicationContext(), "No tienes conexión a Internet", Toast.LENGTH_LONG).show();
                    } else {
                        // Disabling and hiding the button before the request starts keeps another
                        // tap from sending the same report again.
                        tempBtnDenunciar.setEnabled(false);
                        tempBtnDenunciar.setClickable(false);
                        tempBtnDenunciar.setVisibility(View.GONE);
                        Spinner spinner =  (Spinner)activity.findViewById(R.id.spTipoDenuncia);
                        int position = spinner.getSelectedItemPosition();
                        // Se crea la tarea encargada de enviar la denuncia
                        srvCrearDenuncia = new SrvCrearDenuncia(activity);
                        srvCrearDenuncia.descripcion = txt.getText().toString();
                        srvCrearDenuncia.tipo_delito = item_spinner[position].getSpinnerHideKey();
                        // Coordinates are whatever the map pin holds at click time, sent as
                        // strings.
                        srvCrearDenuncia.latitud = String.valueOf(mapa.getLatitud());
                        srvCrearDenuncia.longitud = String.valueOf(mapa.getLongitud());
                        // Only the first stored image is attached; with no image, the url field is
                        // set to the empty string.
                        if(imagenes.existeImagen())
                            srvCrearDenuncia.url = imagenes.Obtener(0);
                        else
                            srvCrearDenuncia.url = "";

                        srvCrearDenuncia.execute();
                    }
                }
            }
        });
    }

    public void InicializaBotonImgGaleria(){
        final ImageButton tmpBtnNewPicture = (ImageButton) activity.findViewById(R.id.btnNewPicture);
        tmpBtnNewPicture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                 // The picked image returns to DenunciaActivity with REQUEST_GALLERY_CAPTURE as
                 // its request code, as a content Uri that it turns into a file path.
                 Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                 activity.startActivityForResult(photoPickerIntent, REQUEST_GALLERY_CAPTURE);
            }
        });

    }

    public void InicializaBotonCamara(){
        final ImageButton tmpBtnCamera= (ImageButton) activity.findViewById(R.id.btnCamera);
        tmpBtnCamera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no installed app can handle image capture, the click does nothing.
                if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        // The target file is created before launch so the camera can write the
                        // full-size photo into it via EXTRA_OUTPUT; on IOException a toast is
                        // shown and the camera is not started.
                        fileImageCamara = createImageFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        fileImageCamara = null;
                        Toast.makeText(activity.getApplicationContext(), "No se pudo crear la imagen", Toast.LENGTH_LONG).show();
                    }
                    if (fileImageCamara != null) {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileImageCamara));
                        activity.startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
                    }
                }
            }
        });
    }

    public void InicializaBotonVerImage(){
        ImageButton tmpBtnPictureUpload = (ImageButton) activity.findViewById(R.id.btnPictureUpload);
        tmpBtnPictureUpload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new dialog is built on every click, so its listeners always act on the current
                // `imagenes`.
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_imagen_preview);
                dialog.setTitle("Imagen Cargada");
                // With no stored image, the dialog opens with an empty preview but still offers
                // both buttons.
                if(imagenes.existeImagen()){
                    ImageView image = (ImageView)dialog.findViewById(R.id.imgDialogCargada);
                    Bitmap bm = BitmapFactory.decodeFile(imagenes.Obtener(0));
                    image.setImageBitmap(bm);
                }

                ImageButton btnAceptar = (ImageButton)dialog.findViewById(R.id.btnAceptarImg);
                btnAceptar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ImageButton btnEliminar = (ImageButton)dialog.findViewById(R.id.btnEliminarImg);
                btnEliminar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the attached image through ImageUtil before closing, so a later
                        // submit sends no image.
                        imagenes.borrarImagen();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    public void InicializaBotonRegresar(){
        ImageButton tmpBtnRegresar = (ImageButton) activity.findViewById(R.id.btnRegresar);
        tmpBtnRegresar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Finishing after starting MainActivity removes this screen from the back stack.
                Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
                activity.startActivity(i);
                activity.finish();
            }
        });
    }

    /**
     * Replaced on each submit click.
     */
    private ConexionUtil cnx;
    /**
     * Builds a uniquely named .jpg under the app's folder on external storage and records its path
     * in mCurrentPhotoPath. If the folder can't be created, createTempFile throws IOException,
     * which the camera button turns into a toast.
     */
    private File createImageFile() throws IOException {
        String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + APP_PATH_SD_CARD;
        File dir = new File(fullPath);

        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(APP_PATH_SD_CARD);
        // createTempFile inserts random characters between the prefix and ".jpg", so two photos
        // taken in the same second still get different names.
        File image = File.createTempFile(imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

}

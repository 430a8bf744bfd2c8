package app.gt.guatesegura.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.gt.guatesegura.R;
import app.gt.guatesegura.activity.VisorImagenActivity;
import app.gt.guatesegura.dto.DtoDenuncia;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives one map per activity in one of two modes. cargaGoogleMap is the movable report pin,
 * cargaGoogleMapReporte plus agregarDelitoMapa is the view of existing reports. The outer
 * LocationListener callbacks are empty, and GPS following of the pin is done by
 * LocationListenerImpl.
 */
public class MapsUtil implements GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerDragListener, LocationListener
{
    /*Objeto mapa*/
	public GoogleMap map;
	
	/*Opciones del Marcador*/
	MarkerOptions markerDenuncia;
	
	/*Activity que trae el mapa*/
    private Activity activity;
    
    /*Posicion y provedor*/
    private String proveedor;
    /**
     * Last chosen position, updated by fixes, clicks and drags. (0,0) also stands for "no fix".
     */
    private double latitud;
    private double longitud;
	
    /*Titulo para el pin*/
	private String tituloPin;

    /*ManagerLocation*/
    private LocationManager locationManager;

    /*Listener que mueve el pin con el GPS*/
    private LocationListener listener;
    
    /*Tiempo mínimo para el servicio de Locatión*/
    public static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 min

    /*Distancia mínima para el servicio de Locatión*/
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 mts
    
    /*Coleccion de Marker*/
    private Map<Marker  , DtoDenuncia > markerMap=new HashMap<Marker,DtoDenuncia >();
    
    
    /**
     * Crear circulo al rededor de otro marcador.
     * @param pRadio -Radio del circulo
     * @param pLat -Latitud de donde partirá
     * @param pLong -Longitud de donde partirá
     */
    public void CrearCirculo(double pRadio, double pLat, double pLong) 
    {
		// Radius is in meters. Needs map to be loaded first, so call only after cargaGoogleMap or
		// cargaGoogleMapReporte.
		CircleOptions circleOptions = new CircleOptions().center(
				new LatLng(pLat, pLong)).radius(pRadio)
				.fillColor(Color.TRANSPARENT)
				.strokeColor(Color.RED).strokeWidth(3);
        map.addCircle(circleOptions);
	}
    
	
    /**
     * Obtiene las coordenadas del usuario con el mejor proveedor disponible
     * @param pActivity -Activity donde se mostrará
     * @return LatLng -Posición del usuario, (0,0) si no se obtiene
     */
	public LatLng obtenerUsuarioCoordenadas(Activity pActivity)
	{
		locationManager = (LocationManager) pActivity.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // With true only enabled providers are considered, so the result can be null when none is
        // on. The guard below avoids asking for a null provider.
        proveedor = locationManager.getBestProvider(criteria, true);
        Location location = proveedor == null ? null : locationManager.getLastKnownLocation(proveedor);
        if (location == null)
            return new LatLng(0,0);
        LatLng userLocation = new LatLng(location.getLatitude(), location.getLongitude());
        return userLocation;
	}
	
	
    /**
     * Obtiene la posición del usuario por GPS o por network
     * @param pActivity -Activity donde se mostrará
     * @return LatLng -Posición del usuario, (0,0) si no se obtiene
     */
	 public LatLng getLocation(Activity pActivity) 
	 {
		 // Returns (0,0) when no provider is enabled, no last fix exists or any exception occurs.
		 // Every call also registers this class for updates until DetenerUbicacion.
		 LatLng userLocation = null;
		 Location location = null;
		 try 
		 {
			 locationManager = (LocationManager) pActivity.getSystemService(Context.LOCATION_SERVICE);
		 
			 // Determina el estatus del GPS y el network
			 boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			 boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			 
			 if (!isGPSEnabled && !isNetworkEnabled) 
			 {
				 // No hay proveedores de posicion
			 } 
			 else 
			 {
				 //Si el GPS está habilitado conseguir la locatión con GPS
				 if (isGPSEnabled) 
				 {
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES,
									MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
					if (locationManager != null) 
					{
						location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						if (location != null) 
						{
							latitud = location.getLatitude();
							longitud = location.getLongitude();
						}
					}
				}
				//Si el network está habilitado conseguir location con network
				if (isNetworkEnabled) 
				{
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES,MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
					if (locationManager != null) 
					{
						Location ubicacionRed = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (ubicacionRed != null) 
						{
							// Network is checked after GPS, so a network fix, when present,
							// replaces the GPS fix.
							location = ubicacionRed;
							latitud = location.getLatitude();
							longitud = location.getLongitude();
						}
					}
				}
			 }
		 } catch (Exception e) 
		 {
			 e.printStackTrace();
		 }
		 
		 if (location == null) 
		 {
			 //Ubica a cero.
			 userLocation = new LatLng(0,0);
		 } else
		 {
			 userLocation = new LatLng(location.getLatitude(), location.getLongitude());
		 }
		 
		return userLocation;
	}
    
    /**
     * Obitiene la ubicación del usuario por medio de NetGPS
     * @return Location
     */
    public Location ObtenerPosicionNetGPS() {
        // Reads the field activity, so one of the cargaGoogleMap methods must have set it. If it
        // is unset, the NullPointerException is caught and null is returned. As a side effect it
        // also updates latitud and longitud and assigns locationManager.
        Location location = null;

        try {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

            // Determina el estatus del GPS y el network
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!isGPSEnabled && !isNetworkEnabled) {
                // Si no tiene proveedores de posicion
            } else {
                //Si el GPS está habilitado conseguir la locatión con GPS
                if (isGPSEnabled) {
                    locationManager.requestLocationUpdates(	LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES,
                                                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null) {
                            latitud = location.getLatitude();
                            longitud = location.getLongitude();
                        }
                    }
                }
                //Si el network está habilitado conseguir location con network
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    if (locationManager != null) {
                        Location ubicacionRed = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (ubicacionRed != null) {
                            location = ubicacionRed;
                            latitud = location.getLatitude();
                            longitud = location.getLongitude();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return location;
    }


	/**
	 * Carga el Google Map de Reportes para el usuario
	 */
	public void cargaGoogleMapReporte(Activity pActivity)
	{
		activity = pActivity;
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity.getBaseContext());
		if (status != ConnectionResult.SUCCESS) 
		{ 
			// no hay Google Play Services
			int requestCode = 10;
			// requestCode 10 comes back to the activity's onActivityResult. getErrorDialog gives
			// null when the error can't be resolved by the user, hence the check.
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog( status, activity, requestCode);
			if (dialog != null)
				dialog.show();

		} else 
		{
			
			map = ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.mapDenuncia)).getMap();

			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			map.setMyLocationEnabled(true);
			map.getUiSettings().setMyLocationButtonEnabled(true);
			map.getUiSettings().setRotateGesturesEnabled(true);

			//Obtiene posición
			if(ObtenerPosicionNetGPS() != null){
				// Each call re-registers update requests. On no fix the camera is centered on
				// (0,0).
				Location location = ObtenerPosicionNetGPS();
				latitud = location.getLatitude();
				longitud = location.getLongitude();
			}
			else{
				latitud = 0.0;
				longitud = 0.0;
			}
			
	        listener = new LocationListenerImpl();
	        // Relies on locationManager having been assigned inside ObtenerPosicionNetGPS. The
	        // update interval is every 10000 ms or a 1 m move.
	        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 1, listener);

			// Zoom 14 at the last known position, or at (0,0) when there was none.
			CameraUpdate camUpd2 = CameraUpdateFactory.newLatLngZoom(new LatLng(latitud, longitud), 14);
			map.animateCamera(camUpd2);
		}

	}
	
	/**
	 * Carga el Google Map para el usuario
	 */
	public void cargaGoogleMap(Activity pActivity)
	{
		activity = pActivity;
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity.getBaseContext());
		if (status != ConnectionResult.SUCCESS) 
		{ 
			// No hay Google Play Services
			int requestCode = 10;
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog( status, activity, requestCode);
			if (dialog != null)
				dialog.show();

		} else 
		{
			
			map = ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.mapDenuncia)).getMap();

			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			map.setMyLocationEnabled(true);
			map.getUiSettings().setMyLocationButtonEnabled(true);
			map.getUiSettings().setRotateGesturesEnabled(true);
			
			//escuchar por eventos del mapa
			map.setOnMapClickListener(this);
			map.setOnMapLongClickListener(this);
			map.setOnMarkerDragListener(this);

			//Obtiene posición
			Location location = ObtenerPosicionNetGPS();
			if(location != null){
				// Creating the pin here is what lets LocationListenerImpl start following GPS.
				CrearMarcador(location);
			}
			
	        listener = new LocationListenerImpl();
	        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 1, listener);

			CameraUpdate camUpd2 = CameraUpdateFactory.newLatLngZoom(new LatLng(latitud, longitud), 14);
			map.animateCamera(camUpd2);
		}

	}
	//recibe la localizacion del movil.
	public class LocationListenerImpl implements LocationListener{
        @Override
        public void onLocationChanged(Location location) {
        	// Follows the device only once a pin exists, and only until DetenerUbicacion removes
        	// this listener.
        	if (markerDenuncia != null)
        		CrearMarcador(location);        	
        }
 
        @Override
        public void onProviderDisabled(String proveedor) {
        }
 
        @Override
        public void onProviderEnabled(String proveedor) {
        }
 
        @Override
        public void onStatusChanged(String proveedor, int estado, Bundle extras) {
        }
    }
	
	
	
	
	/**
	 * Keeps a single MarkerOptions and redraws it. map.clear() removes every marker and circle, so
	 * only the user pin remains.
	 */
	private void CrearMarcador(Location location) {
		

		latitud = location.getLatitude();
		longitud = location.getLongitude();

		if (markerDenuncia == null) 
			markerDenuncia = new MarkerOptions().position(new LatLng(latitud, longitud)).title(tituloPin);
		else
			markerDenuncia.position(new LatLng(latitud, longitud)).title(tituloPin);
		map.clear();
		markerDenuncia.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin));
		markerDenuncia.draggable(true);

        // Returning true consumes the click, so the default behaviour is skipped and the info
        // window is shown by hand.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener()
        {
            @Override
            public boolean onMarkerClick(Marker marker) 
            {
                marker.showInfoWindow();
                
                //oculta el teclado
                EditText txt = (EditText)activity.findViewById(R.id.textDescripcion);
                InputMethodManager imm = (InputMethodManager)
                		activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Requires a view with id textDescripcion in the activity layout, otherwise txt is
                // null.
                imm.hideSoftInputFromWindow(txt.getWindowToken(), 0);
                
                return true;
            }
        });
		
		map.addMarker(markerDenuncia).showInfoWindow();

	}
	
	/**
	 * @return Latitud actual
	 */
	public double getLatitud() {
		return latitud;
	}

	/**
	 * @return Longitud actual
	 */
	public double getLongitud() {
		return longitud;
	}

	/**
	 * @return Titulo del pin.
	 */
	public String getTituloPin() {
		return tituloPin;
	}
	
	/**
	 * @param datoDenuncia DtoDenuncia pasado por parámetro
	 * Agrega un marker de acuerdo al DtoDenuncia pasado por parametro
	 */
	public void agregarDelitoMapa (DtoDenuncia datoDenuncia) 
	{

    	// Adds a fixed report marker. The Marker to DtoDenuncia entry stored in markerMap is what
    	// the info window and its click handler look up.
    	MarkerOptions markerOption = new MarkerOptions().position(new LatLng(
				datoDenuncia.getLatitud(), datoDenuncia.getLongitud()))
				.title(datoDenuncia.getNombre_delito());
		
		markerOption.icon(BitmapDescriptorFactory.fromResource(datoDenuncia.getTipoDelitoImagen()));
		markerOption.draggable(false);

		// Replaced on every call. All markers share this one handler, which resolves its item
		// through markerMap.
		map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick(Marker marker) 
			{
                //Obtiene el item con el id del marker al que pertenece
                DtoDenuncia item = markerMap.get(marker);

				// Id "0" or an empty image name means there is nothing to open.
				if (item.getId_denuncia().equals("0") || item.getNombre_imagen().isEmpty())
				{
					Toast.makeText(activity.getApplicationContext(), "No existe imagen", Toast.LENGTH_LONG).show();
				}
				else
				{
					Intent intent = new Intent(activity.getApplicationContext(),VisorImagenActivity.class);
					// VisorImagenActivity reads the report id under the extra "key".
					intent.putExtra("key", item.getId_denuncia());
					activity.startActivity(intent);
				}

			}
			});

		// The key must be the Marker returned by addMarker, since the lookups use that instance.
		markerMap.put(map.addMarker(markerOption), datoDenuncia);

        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		map.setInfoWindowAdapter(new DelitoInfoWindowAdapter());
	}
	

	/**
	 * Clase interna privada para adaptar un layout en el marker
	 */
	private class DelitoInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
		/**
		 * One inflated view is reused for every marker and refilled on each getInfoWindow call.
		 */
		private final View contents;

		DelitoInfoWindowAdapter() {
			
			contents = activity.getLayoutInflater().inflate(R.layout.mapa_delito_infowindow,null);
		}

		@Override
	    public View getInfoWindow(Marker marker) 
	    {
            //Obtiene el item con el id del marker al que pertenece
            DtoDenuncia item = markerMap.get(marker);
          //Obtiene de la vista, los campos para pintar los valores

            ItemReporteHolder holder = new ItemReporteHolder();
    		holder.txtTituloReporte = ((TextView)contents.findViewById(R.id.txtTituloReporte));
    		holder.txtFechaReporte = ((TextView)contents.findViewById(R.id.txtFechaReporte));
    		holder.txtDescripcionReporte = ((TextView)contents.findViewById(R.id.txtDescripcionReporte));
    		holder.imgCargada = (ImageView)contents.findViewById(R.id.imgCargadaReporte);
    		holder.txtMedioReporte = (TextView)contents.findViewById(R.id.txtMedioReporte);
            
			// Reports without a loaded bitmap show the ic_no_imagen placeholder.
			if (item.getImagenCargada() != null)
				holder.imgCargada.setImageBitmap(item.getImagenCargada());
			else
			{
				Bitmap icon = BitmapFactory.decodeResource(contents.getResources(), R.drawable.ic_no_imagen);
				holder.imgCargada.setImageBitmap(icon);
			}
            
	        holder.txtTituloReporte.setText(item.getNombre_delito());
	        holder.txtFechaReporte.setText(item.getFecha());
            holder.txtDescripcionReporte.setText(item.getDescripcion());
            holder.txtMedioReporte.setText(item.getMedio());
            
	        // A non-null view here replaces the whole window frame, so getInfoContents is never
	        // consulted.
	        return contents;
	    }
	 
	    @Override
	    public View getInfoContents(Marker marker) {
	        // nada.
	        return null; 
	    }
	    
	    //Clase local funcionará como contenedor
	    //Clase para el item del Titulo
	    class ItemReporteHolder 
	    {
	        TextView txtTituloReporte;
	        TextView txtFechaReporte;
	        TextView txtDescripcionReporte;
	        ImageView imgCargada;
	        TextView txtMedioReporte;
	    }
	}



	/**
	 * Se escribre el nombre para el título del pin
	 * @param tituloPin -Titulo del pin
	 */
	public void setTituloPin(String tituloPin)
	{
		this.tituloPin = tituloPin;
	}
	
	/**
	 * Al arrastrar el marker.
	 */
	@Override
	public void onMarkerDrag(Marker marker) {
	}

	/**
	 * Al realizar el drop del marker.
	 */
	@Override
	public void onMarkerDragEnd(Marker marker) {
		// Drag is only relevant in pin mode. The dropped spot becomes the position, and GPS
		// following stops.
		if (markerDenuncia != null) {
			LatLng dragPosition = marker.getPosition();
			latitud = dragPosition.latitude;
			longitud = dragPosition.longitude;
			//El lugar elegido por el usuario ya no sigue al GPS
			DetenerUbicacion();
		}
	}

	
	/**
	 * Cuando se empieza a dragear el marker
	 */
	@Override
	public void onMarkerDragStart(Marker marker) {
		if (markerDenuncia != null) {
			OcultaTeclado();
		}
	}

	/**
	 * Cuando detecta un click largo en el mapa
	 */
	@Override
	public void onMapLongClick(LatLng latlon) {
		if (markerDenuncia != null) {
			OcultaTeclado();
		}
	}
	
	/**
	 * Cuando detecta un click corto en el mapa 
	 */
	@Override
	public void onMapClick(LatLng latlon) {
		// The provider name is whatever obtenerUsuarioCoordenadas last stored, possibly null. Only
		// the coordinates are used.
		Location l = new Location(proveedor);
		latitud = latlon.latitude;
		longitud = latlon.longitude;
		l.setLongitude(longitud);
		l.setLatitude(latitud);
		// Stops following GPS so the tapped spot is not overwritten by the next fix.
		CrearMarcador(l);
		//El lugar elegido por el usuario ya no sigue al GPS
		DetenerUbicacion();
		
		//Mueve camara a nueva posicion
		CameraUpdate center=CameraUpdateFactory.newLatLng(latlon);
		map.animateCamera(center);
		
		OcultaTeclado();
	}
	
	/**
	 * Oculta el teclado touch..
	 */
	public void OcultaTeclado()
	{
		//Ocultar el teclado cuando se ha activado
        EditText txt =(EditText) activity.findViewById(R.id.textDescripcion);
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txt.getWindowToken(), 0);
	}
	
	/**
	 * Deja de escuchar la ubicación del usuario.
	 */
	public void DetenerUbicacion()
	{
		// Does nothing if no location call has assigned locationManager yet. It removes both this
		// class and the pin-following listener.
		if (locationManager != null)
		{
			locationManager.removeUpdates(this);
			if (listener != null)
				locationManager.removeUpdates(listener);
		}
	}
	

	/**
	 * Empty on purpose. This class is registered only so the providers deliver fixes, and pin
	 * movement lives in LocationListenerImpl.
	 */
	@Override
	public void onLocationChanged(Location location) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {

	}


	@Override
	public void onProviderEnabled(String provider) {

	}


	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
}

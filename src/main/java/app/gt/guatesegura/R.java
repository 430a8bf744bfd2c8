package app.gt.guatesegura;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * This class was automatically generated from the
 * resource data.  It should not be modified by hand.
 */

public final class R {
    public static final class array {
        public static final int desc_kilometros_filtro=0x7f0a0004;
        public static final int valor_kilometros=0x7f0a0006;
        public static final int valor_kilometros_filtros=0x7f0a0005;
        public static final int valor_zoom=0x7f0a0007;
        public static final int valores_mediodelito=0x7f0a0000;
        public static final int valores_mediodelito_buscar=0x7f0a0002;
        public static final int valores_tipodelito=0x7f0a0001;
        public static final int valores_tipodelito_buscar=0x7f0a0003;
    }
    public static final class attr {
        /**  Size of the advertisement, such as BANNER or SMART_BANNER.
         */
        public static final int adSize=0x7f010000;
        /**  A list of supported ad sizes. This is the list of all supported AdSizes,
separated by whitespace. 
         */
        public static final int adSizes=0x7f010001;
        /**  The ad unit ID provided when setting up an application with AdMob. 
         */
        public static final int adUnitId=0x7f010002;
        /**  The type of map scene to be shown. 
         */
        public static final int mapType=0x7f010003;
        /**  The initial camera bearing (orientation) for the map camera position. 
         */
        public static final int cameraBearing=0x7f010004;
        /**  The latitude of the target for the initial map camera position. 
         */
        public static final int cameraTargetLat=0x7f010005;
        /**  The longitude of the target for the initial map camera position. 
         */
        public static final int cameraTargetLng=0x7f010006;
        /**  The initial tilt (angle from the screen, in degrees), with 0 meaning
directly pointing at the map, and larger numbers shifting the camera
increasingly towards the horizon. 
         */
        public static final int cameraTilt=0x7f010007;
        /**  The initial camera zoom, with 1.0 meaning zoomed out to show the entire
world, and increasing values meaning zoomed in. 
         */
        public static final int cameraZoom=0x7f010008;
        /**  Sets the initial visibility of the compass for the map camera position. 
         */
        public static final int uiCompass=0x7f010009;
        /**  Sets the initial availability of the rotation gesture for the map camera
position. 
         */
        public static final int uiRotateGestures=0x7f01000a;
        /**  Sets the initial availability of scroll gestures for the map camera
position. 
         */
        public static final int uiScrollGestures=0x7f01000b;
        /**  Sets the initial availability of tilt gestures for the map camera
position. 
         */
        public static final int uiTiltGestures=0x7f01000c;
        /**  Sets the initial visibility of zoom controls for the map camera position. 
         */
        public static final int uiZoomControls=0x7f01000d;
        /**  Sets the initial availability of zoom gestures for the map camera
position. 
         */
        public static final int uiZoomGestures=0x7f01000e;
        /**  When true, creates the fragment’s view hierarchy in onCreateView() 
and destroys in onDestroyView(). It improves the
memory consumption of the application when this fragment is used
within a ViewPager. But this also can lead to an unexpected
duplication of view instances when the same fragment is used for
different SupportMapFragments within the same Activity which
will render only one of the maps and this switching of views
can lead to unexpected results. This behavior can be modified
by setting this attribute value to false.

When this flag is set to false, which is also
the default state, the view hierarchy will be created and
destroyed as soon as the fragment is created and destroyed,
respectively.
         */
        public static final int useViewLifecycle=0x7f01000f;
        /**  When true, forces the map to be drawn on top of other views.
         */
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int color_bg_reporte=0x7f04000d;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f04000e;
        public static final int common_signin_btn_text_light=0x7f04000f;
        public static final int text_color_gray=0x7f04000c;
        public static final int text_color_lbl=0x7f04000a;
        public static final int text_color_txt=0x7f04000b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int map_bottom_margin=0x7f080003;
        public static final int map_side_margin=0x7f080002;
    }
    public static final class drawable {
        public static final int appwidget_bg=0x7f020000;
        public static final int appwidget_bg_focused=0x7f020001;
        public static final int appwidget_bg_gray=0x7f020002;
        public static final int appwidget_bg_imgreporte=0x7f020003;
        public static final int appwidget_bg_pressed=0x7f020004;
        public static final int appwidget_blue_bg=0x7f020005;
        public static final int appwidget_dark_bg=0x7f020006;
        public static final int appwidget_dark_bg_focused=0x7f020007;
        public static final int appwidget_dark_bg_pressed=0x7f020008;
        public static final int appwidget_fb_bg=0x7f020009;
        public static final int appwidget_green_bg=0x7f02000a;
        public static final int appwidget_inner_focused_c=0x7f02000b;
        public static final int appwidget_inner_focused_l=0x7f02000c;
        public static final int appwidget_inner_focused_r=0x7f02000d;
        public static final int appwidget_inner_pressed_c=0x7f02000e;
        public static final int appwidget_inner_pressed_l=0x7f02000f;
        public static final int appwidget_inner_pressed_r=0x7f020010;
        public static final int appwidget_red_bg=0x7f020011;
        public static final int appwidget_skyblue_bg=0x7f020012;
        public static final int appwidget_social_button_bg_pressed=0x7f020013;
        public static final int appwidget_tw_bg=0x7f020014;
        public static final int bg_app=0x7f020015;
        public static final int bg_edittext_area=0x7f020016;
        public static final int bg_edittext_area_focus=0x7f020017;
        public static final int bg_menu_item=0x7f020018;
        public static final int bg_menu_item_conf=0x7f020019;
        public static final int bg_menu_item_over=0x7f02001a;
        public static final int bg_splash=0x7f02001b;
        public static final int common_signin_btn_icon_dark=0x7f02001c;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02001d;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02001e;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02001f;
        public static final int common_signin_btn_icon_disabled_light=0x7f020020;
        public static final int common_signin_btn_icon_focus_dark=0x7f020021;
        public static final int common_signin_btn_icon_focus_light=0x7f020022;
        public static final int common_signin_btn_icon_light=0x7f020023;
        public static final int common_signin_btn_icon_normal_dark=0x7f020024;
        public static final int common_signin_btn_icon_normal_light=0x7f020025;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020026;
        public static final int common_signin_btn_icon_pressed_light=0x7f020027;
        public static final int common_signin_btn_text_dark=0x7f020028;
        public static final int common_signin_btn_text_disabled_dark=0x7f020029;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02002a;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02002b;
        public static final int common_signin_btn_text_disabled_light=0x7f02002c;
        public static final int common_signin_btn_text_focus_dark=0x7f02002d;
        public static final int common_signin_btn_text_focus_light=0x7f02002e;
        public static final int common_signin_btn_text_light=0x7f02002f;
        public static final int common_signin_btn_text_normal_dark=0x7f020030;
        public static final int common_signin_btn_text_normal_light=0x7f020031;
        public static final int common_signin_btn_text_pressed_dark=0x7f020032;
        public static final int common_signin_btn_text_pressed_light=0x7f020033;
        public static final int ic_accidente_vehiculo=0x7f020034;
        public static final int ic_action_back=0x7f020035;
        public static final int ic_action_camera=0x7f020036;
        public static final int ic_action_discard=0x7f020037;
        public static final int ic_action_done=0x7f020038;
        public static final int ic_action_expand=0x7f020039;
        public static final int ic_action_import_export=0x7f02003a;
        public static final int ic_action_new_picture=0x7f02003b;
        public static final int ic_action_picture=0x7f02003c;
        public static final int ic_action_previous_item=0x7f02003d;
        public static final int ic_action_share=0x7f02003e;
        public static final int ic_arma=0x7f02003f;
        public static final int ic_asalto=0x7f020040;
        public static final int ic_asesinato=0x7f020041;
        public static final int ic_ataque=0x7f020042;
        public static final int ic_bombero_municipal=0x7f020043;
        public static final int ic_bombero_voluntario=0x7f020044;
        public static final int ic_configuracion=0x7f020045;
        public static final int ic_conred=0x7f020046;
        public static final int ic_context_menu=0x7f020047;
        public static final int ic_denunciar=0x7f020048;
        public static final int ic_ebriedad=0x7f020049;
        public static final int ic_extorsion=0x7f02004a;
        public static final int ic_fb_button=0x7f02004b;
        public static final int ic_fraude=0x7f02004c;
        public static final int ic_incendio=0x7f02004d;
        public static final int ic_launcher=0x7f02004e;
        public static final int ic_mapa=0x7f02004f;
        public static final int ic_no_imagen=0x7f020050;
        public static final int ic_pin=0x7f020051;
        public static final int ic_plusone_medium_off_client=0x7f020052;
        public static final int ic_plusone_small_off_client=0x7f020053;
        public static final int ic_plusone_standard_off_client=0x7f020054;
        public static final int ic_plusone_tall_off_client=0x7f020055;
        public static final int ic_pnc=0x7f020056;
        public static final int ic_precaucion=0x7f020057;
        public static final int ic_reporte=0x7f020058;
        public static final int ic_robo=0x7f020059;
        public static final int ic_secuestro=0x7f02005a;
        public static final int ic_soborno=0x7f02005b;
        public static final int ic_telefono=0x7f02005c;
        public static final int ic_tw_button=0x7f02005d;
        public static final int ic_vandalismo=0x7f02005e;
        public static final int ic_ventas=0x7f02005f;
        public static final int ic_violacion=0x7f020060;
        public static final int logo=0x7f020061;
        public static final int selector_bartool=0x7f020062;
        public static final int selector_bg_directorio=0x7f020063;
        public static final int selector_edittext_area=0x7f020064;
        public static final int selector_fb_bg=0x7f020065;
        public static final int selector_green_bg=0x7f020066;
        public static final int selector_list_1=0x7f020067;
        public static final int selector_list_2=0x7f020068;
        public static final int selector_red_bg=0x7f020069;
        public static final int selector_reportes_bg=0x7f02006a;
        public static final int selector_reportes_bg_img=0x7f02006b;
        public static final int selector_skyblue_bg=0x7f02006c;
        public static final int selector_spinner=0x7f02006d;
        public static final int selector_tw_bg=0x7f02006e;
    }
    public static final class id {
        public static final int List=0x7f050017;
        public static final int ListDenuncias=0x7f05001e;
        public static final int ListDirectorio=0x7f050016;
        public static final int SplitLine_ver1=0x7f05002c;
        public static final int action_refresh=0x7f05003b;
        public static final int btnAceptarImg=0x7f050022;
        public static final int btnCamera=0x7f050010;
        public static final int btnDenunciar=0x7f050014;
        public static final int btnEliminarImg=0x7f050023;
        public static final int btnGuardarPreferencia=0x7f05000c;
        public static final int btnNewPicture=0x7f050011;
        public static final int btnPictureUpload=0x7f050012;
        public static final int btnRegresar=0x7f050013;
        public static final int btnVerMasMapa=0x7f05001c;
        public static final int hybrid=0x7f050004;
        public static final int ic_action_camera=0x7f05003c;
        public static final int icon=0x7f050033;
        public static final int iconDirectorio=0x7f050025;
        public static final int iconReporte=0x7f050035;
        public static final int imgCargadaReporte=0x7f050030;
        public static final int imgDialogCargada=0x7f050021;
        public static final int lItem=0x7f050032;
        public static final int lItemReporteDenuncia=0x7f050024;
        public static final int label=0x7f050034;
        public static final int lvTelefonos=0x7f050037;
        public static final int lyt1=0x7f050020;
        public static final int lytImagen=0x7f05002f;
        public static final int lytInfo=0x7f05002a;
        public static final int lytTipoDenuncia=0x7f050007;
        public static final int mapDenuncia=0x7f05000f;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        /**  Map will show satellite imagery views.
         */
        public static final int satellite=0x7f050002;
        public static final int seekBarFiltro=0x7f05001d;
        public static final int seekBarFiltroMapa=0x7f05001b;
        public static final int spEntidad=0x7f050015;
        public static final int spTipoDenuncia=0x7f05000e;
        public static final int spinnerHideKey=0x7f05003a;
        public static final int spinnerImage=0x7f050038;
        public static final int spinnerTexto=0x7f050039;
        /**  Map will show terrain views.
         */
        public static final int terrain=0x7f050003;
        public static final int textConfigDescripcion=0x7f050006;
        public static final int textDescripcion=0x7f05000d;
        public static final int textView1=0x7f050005;
        public static final int textView4=0x7f050008;
        public static final int textView5=0x7f050009;
        public static final int textView6=0x7f05000a;
        public static final int textView7=0x7f05000b;
        public static final int txtDescripcionReporte=0x7f05002e;
        public static final int txtDireccionEstacion=0x7f050028;
        public static final int txtDirectorioTelefono=0x7f050027;
        public static final int txtEstacion=0x7f050026;
        public static final int txtFechaReporte=0x7f05002d;
        public static final int txtFiltro01=0x7f050018;
        public static final int txtFiltro02=0x7f050019;
        public static final int txtFiltro03=0x7f05001a;
        public static final int txtInfoExtra=0x7f050029;
        public static final int txtKey=0x7f050036;
        public static final int txtMedioReporte=0x7f050031;
        public static final int txtTituloReporte=0x7f05002b;
        public static final int webview=0x7f05001f;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_configuracion=0x7f030000;
        public static final int activity_denuncia=0x7f030001;
        public static final int activity_directorio=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_mapa=0x7f030004;
        public static final int activity_reporte=0x7f030005;
        public static final int activity_splash=0x7f030006;
        public static final int activity_visor_imagen=0x7f030007;
        public static final int dialog_imagen_preview=0x7f030008;
        public static final int directorio_telefono_row=0x7f030009;
        public static final int mapa_delito_infowindow=0x7f03000a;
        public static final int menu_principal_row=0x7f03000b;
        public static final int reporte_delito_row=0x7f03000c;
        public static final int telefono_dialog_row=0x7f03000d;
        public static final int tipo_delito_row=0x7f03000e;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int appTextoEmpty=0x7f060022;
        public static final int app_name=0x7f06001a;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int lblOpcion1=0x7f06001c;
        public static final int lblOpcion2=0x7f06001d;
        public static final int lblOpcion3=0x7f06001e;
        public static final int lblOpcion4=0x7f06001f;
        public static final int lblOpcion5=0x7f060020;
        public static final int strBtnDenunciar=0x7f060031;
        public static final int strBtnGuardar=0x7f06003a;
        public static final int strConfigDesc=0x7f060035;
        public static final int strCorreo=0x7f060039;
        public static final int strDefaultConfig=0x7f06003b;
        public static final int strDescripcion=0x7f060021;
        public static final int strFiltro01=0x7f060032;
        public static final int strFiltro02=0x7f060033;
        public static final int strFiltro03=0x7f060034;
        public static final int strLblCorreo=0x7f060038;
        public static final int strMenuText=0x7f06001b;
        public static final int strWebSite=0x7f060037;
        public static final int strlblWebSite=0x7f060036;
        public static final int tipoDelito1=0x7f060023;
        public static final int tipoDelito10=0x7f06002c;
        public static final int tipoDelito11=0x7f06002d;
        public static final int tipoDelito12=0x7f06002e;
        public static final int tipoDelito13=0x7f06002f;
        public static final int tipoDelito14=0x7f060030;
        public static final int tipoDelito2=0x7f060024;
        public static final int tipoDelito3=0x7f060025;
        public static final int tipoDelito4=0x7f060026;
        public static final int tipoDelito5=0x7f060027;
        public static final int tipoDelito6=0x7f060028;
        public static final int tipoDelito7=0x7f060029;
        public static final int tipoDelito8=0x7f06002a;
        public static final int tipoDelito9=0x7f06002b;
    }
    public static final class style {
        /** Base application theme, dependent on API level.
         */
        public static final int AppBaseTheme=0x7f090000;
        /** Application theme.
         */
        public static final int AppTheme=0x7f090001;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize app:adSize}</code></td><td> Size of the advertisement, such as BANNER or SMART_BANNER.</td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes app:adSizes}</code></td><td> A list of supported ad sizes.</td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId app:adUnitId}</code></td><td> The ad unit ID provided when setting up an application with AdMob.</td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#adSize}
        attribute's value can be found in the {@link #AdsAttrs} array.
        <p>Size of the advertisement, such as BANNER or SMART_BANNER.
         @attr name app:adSize
        @see #AdsAttrs
         */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#adSizes}
        attribute's value can be found in the {@link #AdsAttrs} array.
        <p> 
    A list of supported ad sizes. This is the list of all supported AdSizes,
separated by whitespace.

          @attr name app:adSizes
        @see #AdsAttrs
         */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#adUnitId}
        attribute's value can be found in the {@link #AdsAttrs} array.
        <p> The ad unit ID provided when setting up an application with AdMob.
          @attr name app:adUnitId
        @see #AdsAttrs
         */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing app:cameraBearing}</code></td><td> The initial camera bearing (orientation) for the map camera position.</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat app:cameraTargetLat}</code></td><td> The latitude of the target for the initial map camera position.</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng app:cameraTargetLng}</code></td><td> The longitude of the target for the initial map camera position.</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt app:cameraTilt}</code></td><td> The initial tilt (angle from the screen, in degrees), with 0 meaning
directly pointing at the map, and larger numbers shifting the camera
increasingly towards the horizon.</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom app:cameraZoom}</code></td><td> The initial camera zoom, with 1.0 meaning zoomed out to show the entire
world, and increasing values meaning zoomed in.</td></tr>
           <tr><td><code>{@link #MapAttrs_mapType app:mapType}</code></td><td> The type of map scene to be shown.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass app:uiCompass}</code></td><td> Sets the initial visibility of the compass for the map camera position.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures app:uiRotateGestures}</code></td><td> Sets the initial availability of the rotation gesture for the map camera
position.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures app:uiScrollGestures}</code></td><td> Sets the initial availability of scroll gestures for the map camera
position.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures app:uiTiltGestures}</code></td><td> Sets the initial availability of tilt gestures for the map camera
position.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls app:uiZoomControls}</code></td><td> Sets the initial visibility of zoom controls for the map camera position.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures app:uiZoomGestures}</code></td><td> Sets the initial availability of zoom gestures for the map camera
position.</td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle app:useViewLifecycle}</code></td><td> When true, creates the fragment’s view hierarchy in onCreateView()
and destroys in onDestroyView().</td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop app:zOrderOnTop}</code></td><td> When true, forces the map to be drawn on top of other views.</td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#cameraBearing}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> The initial camera bearing (orientation) for the map camera position.
          @attr name app:cameraBearing
        @see #MapAttrs
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#cameraTargetLat}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> The latitude of the target for the initial map camera position.
          @attr name app:cameraTargetLat
        @see #MapAttrs
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#cameraTargetLng}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> The longitude of the target for the initial map camera position.
          @attr name app:cameraTargetLng
        @see #MapAttrs
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#cameraTilt}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> The initial tilt (angle from the screen, in degrees), with 0 meaning
directly pointing at the map, and larger numbers shifting the camera
increasingly towards the horizon.

          @attr name app:cameraTilt
        @see #MapAttrs
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#cameraZoom}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> The initial camera zoom, with 1.0 meaning zoomed out to show the entire
world, and increasing values meaning zoomed in.

          @attr name app:cameraZoom
        @see #MapAttrs
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#mapType}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p>
    The type of map scene to be shown.
     @attr name app:mapType
        @see #MapAttrs
         */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#uiCompass}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> Sets the initial visibility of the compass for the map camera position.
         @attr name app:uiCompass
        @see #MapAttrs
         */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#uiRotateGestures}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> Sets the initial availability of the rotation gesture for the map camera
position.
         @attr name app:uiRotateGestures
        @see #MapAttrs
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#uiScrollGestures}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> Sets the initial availability of scroll gestures for the map camera
position.
         @attr name app:uiScrollGestures
        @see #MapAttrs
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#uiTiltGestures}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> Sets the initial availability of tilt gestures for the map camera
position.
         @attr name app:uiTiltGestures
        @see #MapAttrs
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#uiZoomControls}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> Sets the initial visibility of zoom controls for the map camera position.
         @attr name app:uiZoomControls
        @see #MapAttrs
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#uiZoomGestures}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> Sets the initial availability of zoom gestures for the map camera
position.
         @attr name app:uiZoomGestures
        @see #MapAttrs
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#useViewLifecycle}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> When true, creates the fragment’s view hierarchy in onCreateView()
and destroys in onDestroyView().
         @attr name app:useViewLifecycle
        @see #MapAttrs
         */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>
        This symbol is the offset where the {@link app.gt.guatesegura.R.attr#zOrderOnTop}
        attribute's value can be found in the {@link #MapAttrs} array.
        <p> When true, forces the map to be drawn on top of other views.
         @attr name app:zOrderOnTop
        @see #MapAttrs
         */
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}

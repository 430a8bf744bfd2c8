/*
 * Stand-in for GuateSegura's PHP backend (the JsonServicios/*.php services and the thumbnails
 * under /imagenes/thumb/), which can't be had here. It does their work on what it is sent and
 * on datos.txt beside it: SrvObtenerDenuncias.php, SrvObtenerDirectorio.php, SrvCargarImagen.php,
 * SrvCrearDenuncia.php. Data lives in memory for the life of the process.
 * Listens on http 80 and https 443 (servidor.p12, self-signed), and prints a line for each request. Run from the project's root, as root:
 *     java stubs/backend/ServidorReportes.java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The in-memory lists are changed only inside the two synchronized service methods. miniaturas is
 * also written by cargarImagen, which runs without the class lock, hence the concurrent map.
 */
public class ServidorReportes {

	/**
	 * The index is tipo_delito. Entry 0 is empty, so the valid types are 1 to 14, which is the
	 * range crearDenuncia accepts.
	 */
	static final String[] NOMBRES_DELITO = { "", "Robo", "Asesinato", "Ataque", "Secuestro", "Extorsión",
			"Violación", "Ventas ilícitas", "Ebriedad", "Soborno", "Incendio", "Fraude", "Vandalismo",
			"Accidente vehicular", "Precaución" };
	static final int POR_PAGINA = 5;

	/**
	 * Each entry is a split "D" line, so c[1] is the entity type and c[2]..c[5] are name, address,
	 * information and phone.
	 */
	static final List<String[]> directorio = new ArrayList<>();
	static final List<Map<String, String>> denuncias = new ArrayList<>();
	static final Map<String, byte[]> miniaturas = new ConcurrentHashMap<>();

	public static void main(String[] args) throws Exception {
		Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/backend");
		cargarDatos(dir);

		HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
		HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
		KeyStore ks = KeyStore.getInstance("PKCS12");
		// The same password opens the PKCS12 file and unlocks its key in kmf.init.
		char[] clave = "guatesegura".toCharArray();
		try (FileInputStream in = new FileInputStream(dir.resolve("servidor.p12").toFile())) {
			ks.load(in, clave);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, clave);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		for (HttpServer s : new HttpServer[] { http, https }) {
			// Both servers share one handler, so every service answers alike over http and https;
			// only the logged protocol differs.
			s.createContext("/", ServidorReportes::atender);
			s.start();
		}
		System.out.println("ServidorReportes escuchando en 80 y 443");
	}

	static void cargarDatos(Path dir) throws IOException {
		// The lines are "D|type|name|address|info|phone" and "R|id|date|type|lat|lon|medium|image
		// or -|description". Lines with any other first field are ignored.
		for (String linea : Files.readAllLines(dir.resolve("datos.txt"), StandardCharsets.UTF_8)) {
			String[] c = linea.split("\\|");
			if (c[0].equals("D")) {
				directorio.add(c);
			} else if (c[0].equals("R")) {
				Map<String, String> d = new HashMap<>();
				d.put("denuncia", c[1]);
				d.put("fecha", c[2]);
				d.put("tipo_delito", c[3]);
				d.put("latitud", c[4]);
				d.put("longitud", c[5]);
				d.put("medio", c[6]);
				// "-" marks a report with no image; otherwise the thumbnail is built once from
				// imagenes/<name> at load time.
				if (!c[7].equals("-")) {
					d.put("image_guatesegura", c[7]);
					miniaturas.put(c[7], miniatura(Files.readAllBytes(dir.resolve("imagenes").resolve(c[7]))));
				}
				d.put("descripcion", c[8]);
				denuncias.add(d);
			}
		}
	}

	static void atender(HttpExchange ex) throws IOException {
		String ruta = ex.getRequestURI().getPath();
		System.out.println((ex instanceof HttpsExchange ? "https " : "http ") + ex.getRequestMethod() + " " + ruta);
		try {
			// Thumbnails are answered before the form is read; an unknown name gets 404 with an
			// empty body.
			if (ruta.startsWith("/imagenes/thumb/")) {
				byte[] img = miniaturas.get(ruta.substring("/imagenes/thumb/".length()));
				responder(ex, img == null ? 404 : 200, "image/jpeg", img == null ? new byte[0] : img);
				return;
			}
			Map<String, String> p = formulario(ex);
			String json;
			if (ruta.endsWith("/SrvObtenerDenuncias.php"))
				json = obtenerDenuncias(p);
			else if (ruta.endsWith("/SrvObtenerDirectorio.php"))
				json = obtenerDirectorio(p);
			else if (ruta.endsWith("/SrvCargarImagen.php"))
				json = cargarImagen(p);
			else if (ruta.endsWith("/SrvCrearDenuncia.php"))
				json = crearDenuncia(p);
			else {
				responder(ex, 404, "text/plain", new byte[0]);
				return;
			}
			responder(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			responder(ex, 200, "application/json", "{\"success\":0}".getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Newest first, five a page; filtro 0 = within 5 km, 2 = within 10 km, otherwise all. */
	static synchronized String obtenerDenuncias(Map<String, String> p) {
		int pagina = Integer.parseInt(p.get("pagina"));
		int filtro = Integer.parseInt(p.get("filtro"));
		double lat = Double.parseDouble(p.get("latitud"));
		double lon = Double.parseDouble(p.get("longitud"));
		double radioKm = filtro == 0 ? 5 : filtro == 2 ? 10 : Double.MAX_VALUE;
		// The date strings sort lexically in time order, and ties fall back to the numeric id.
		// reversed() flips both keys, so the newest, then the highest id, comes first.
		List<Map<String, String>> pag = denuncias.stream()
				.filter(d -> distanciaKm(lat, lon, Double.parseDouble(d.get("latitud")),
						Double.parseDouble(d.get("longitud"))) <= radioKm)
				.sorted(Comparator.comparing((Map<String, String> d) -> d.get("fecha"))
						.thenComparing(d -> Integer.parseInt(d.get("denuncia"))).reversed())
				.skip((long) (pagina - 1) * POR_PAGINA).limit(POR_PAGINA).collect(Collectors.toList());
		// A page past the end gives success 0, not an empty array.
		if (pag.isEmpty())
			return "{\"success\":0,\"message\":\"No existen denuncias\"}";
		// For a report with no image, texto turns the absent key into a JSON null.
		return "{\"success\":1,\"denuncias\":[" + pag.stream().map(d -> "{"
				+ campos(d, "denuncia", "fecha", "descripcion", "tipo_delito", "medio", "latitud", "longitud")
				+ ",\"nombre_delito\":" + texto(NOMBRES_DELITO[Integer.parseInt(d.get("tipo_delito"))])
				+ ",\"image_guatesegura\":" + texto(d.get("image_guatesegura")) + "}")
				.collect(Collectors.joining(",")) + "]}";
	}

	/** filtro 0 = all entities, 1..4 = that entity type only. */
	static String obtenerDirectorio(Map<String, String> p) {
		String filtro = p.get("filtro");
		// A missing filtro throws on equals and is answered as success 0. Any value other than "0"
		// is matched as text against the type field.
		String registros = directorio.stream().filter(c -> filtro.equals("0") || c[1].equals(filtro))
				.map(c -> "{\"tipo_entidad\":" + texto(c[1]) + ",\"nombre\":" + texto(c[2]) + ",\"direccion\":"
						+ texto(c[3]) + ",\"informacion\":" + texto(c[4]) + ",\"telefono\":" + texto(c[5]) + "}")
				.collect(Collectors.joining(","));
		if (registros.isEmpty())
			return "{\"success\":0,\"message\":\"No existen registros\"}";
		return "{\"success\":1,\"registros\":[" + registros + "]}";
	}

	/** Stores the picture sent in base64 and its thumbnail; answers the stored name. */
	static String cargarImagen(Map<String, String> p) throws IOException {
		// The MIME decoder skips line breaks and other characters outside the base64 alphabet, so
		// wrapped base64 decodes.
		byte[] img = Base64.getMimeDecoder().decode(p.get("image_guatesegura"));
		String nombre = "img_" + System.nanoTime() + ".jpg";
		// Only the thumbnail is kept, under the generated name, which crearDenuncia later checks
		// for.
		miniaturas.put(nombre, miniatura(img));
		return "{\"success\":1,\"nombre\":" + texto(nombre) + "}";
	}

	static synchronized String crearDenuncia(Map<String, String> p) {
		int tipo = Integer.parseInt(p.get("tipo_delito"));
		String descripcion = p.get("descripcion");
		// A missing tipo_delito throws before this check. Type 0 or 15 or more, or a blank
		// description, gets a refusal instead of a stored report.
		if (tipo < 1 || tipo >= NOMBRES_DELITO.length || descripcion == null || descripcion.trim().isEmpty())
			return "{\"success\":0,\"message\":\"Datos incompletos\"}";
		Map<String, String> d = new HashMap<>();
		// The next number after the count; the synchronized method keeps two creations from
		// getting the same one.
		d.put("denuncia", String.valueOf(denuncias.size() + 1));
		// This is the same format as the loaded dates, so new reports sort as newest by string
		// comparison.
		d.put("fecha", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		d.put("tipo_delito", String.valueOf(tipo));
		d.put("descripcion", descripcion);
		// Parsing and printing again rejects non-numbers, which throw and are answered as success
		// 0.
		d.put("latitud", String.valueOf(Double.parseDouble(p.get("latitud"))));
		d.put("longitud", String.valueOf(Double.parseDouble(p.get("longitud"))));
		d.put("medio", p.get("medio"));
		String imagen = p.get("image_guatesegura");
		// An image name is kept only if a thumbnail exists under it; otherwise the report is
		// stored without one.
		if (imagen != null && miniaturas.containsKey(imagen))
			d.put("image_guatesegura", imagen);
		denuncias.add(d);
		return "{\"success\":1,\"denuncia\":" + texto(d.get("denuncia")) + "}";
	}

	/** A JPEG of at most 100 px a side; what ImageIO can't read is kept as it came. */
	static byte[] miniatura(byte[] img) throws IOException {
		BufferedImage original = ImageIO.read(new ByteArrayInputStream(img));
		if (original == null)
			return img;
		// Fit the longer side to 100: 400x300 scales by 0.25 to 100x75, while 50x20 gives min(1,
		// 2) = 1 and keeps its size.
		double escala = Math.min(1.0, 100.0 / Math.max(original.getWidth(), original.getHeight()));
		// The floor of 1 keeps thin images drawable: 1000x5 scales by 0.1, 5 x 0.1 truncates to 0,
		// and that becomes 1.
		int w = Math.max(1, (int) (original.getWidth() * escala));
		int h = Math.max(1, (int) (original.getHeight() * escala));
		// An RGB image with no alpha, so the JPEG writer accepts it; any transparency is dropped.
		BufferedImage mini = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = mini.createGraphics();
		g.drawImage(original, 0, 0, w, h, null);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(mini, "jpg", out);
		return out.toByteArray();
	}

	static double distanciaKm(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		// Haversine distance with an Earth radius of 6371 km; 0.01 degrees of latitude is about
		// 1.11 km.
		return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	static Map<String, String> formulario(HttpExchange ex) throws IOException {
		String cuerpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String query = ex.getRequestURI().getRawQuery();
		Map<String, String> p = new HashMap<>();
		// Body pairs come first, so a query value overwrites a body value with the same name.
		for (String par : (cuerpo + "&" + (query == null ? "" : query)).split("&")) {
			int i = par.indexOf('=');
			// Pairs with no '=' or with an empty name are skipped.
			if (i > 0)
				p.put(URLDecoder.decode(par.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
		}
		return p;
	}

	static String campos(Map<String, String> d, String... claves) {
		List<String> r = new ArrayList<>();
		for (String k : claves)
			r.add("\"" + k + "\":" + texto(d.get(k)));
		return String.join(",", r);
	}

	static String texto(String s) {
		if (s == null)
			return "null";
		StringBuilder b = new StringBuilder("\"");
		for (char ch : s.toCharArray()) {
			if (ch == '"' || ch == '\\')
				b.append('\\').append(ch);
			else if (ch < 0x20)
				b.append(String.format("\\u%04x", (int) ch));
			else
				b.append(ch);
		}
		return b.append('"').toString();
	}

	static void responder(HttpExchange ex, int codigo, String tipo, byte[] cuerpo) throws IOException {
		ex.getResponseHeaders().set("Content-Type", tipo + (tipo.startsWith("image") ? "" : "; charset=utf-8"));
		// Length -1 tells HttpServer there is no body, whereas 0 would mean a chunked body.
		ex.sendResponseHeaders(codigo, cuerpo.length == 0 ? -1 : cuerpo.length);
		try (OutputStream os = ex.getResponseBody()) {
			// Closing the stream ends the exchange.
			os.write(cuerpo);
		}
	}
}

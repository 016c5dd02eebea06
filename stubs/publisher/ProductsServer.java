/*
 * Stand-in for the publisher's recommended-apps server, which can't be had here. On loopback it
 * serves, at the paths the app names, the product list from products.json
 * (recomondeddata/get_all_products.php) and the icons from image/ (recomondeddata/image/<name>).
 */
package publisher;

import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment.Recommanded1;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ProductsServer {
    private final HttpServer server;

    /** Serves the files of a folder that holds products.json and image/. */
    public ProductsServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/recomondeddata/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/recomondeddata/".length());
            File file = new File(folder, path.equals("get_all_products.php") ? "products.json" : path);
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Points the app's product list and icon addresses at this server. */
    public void pointAppHere() {
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/recomondeddata/";
        Recommanded1.productsUrl = base + "get_all_products.php";
        Recommanded1.imageBaseUrl = base + "image/";
    }

    public void stop() {
        server.stop(0);
    }
}

/*
 * Backend stand-in: the file storage behind the app's uploads. The OSS SDK puts an object at
 * <endpoint>/<bucket>/<key> (path style, as for an IP endpoint); a GET of the same path returns
 * it. Files the server itself offers (the app's update package, the gifts' pictures) live under
 * files/.
 */
package backend;

class FileApi {
    static final String BUCKET = "paychat/";

    static void register() {
        Backend.routePrefix(BUCKET, FileApi::object);
        Backend.routePrefix("files/", FileApi::object);
    }

    private static Object object(Backend.Req req) throws java.io.IOException {
        if ("PUT".equals(req.method)) {
            Backend.db.files.put(req.path, req.body);
            return new Backend.Raw(new byte[0], "text/plain");
        }
        byte[] bytes = Backend.db.files.get(req.path);
        java.io.File giftArt = new java.io.File("src/main/res/mipmap-xxhdpi/yb" + req.path.replace("files/gift/", ""));
        if (bytes == null && req.path.startsWith("files/gift/") && giftArt.isFile()) {
            // the gifts' pictures are the app's own gift art
            bytes = java.nio.file.Files.readAllBytes(giftArt.toPath());
        }
        if (bytes == null) {
            return Backend.fail(404, "文件不存在");
        }
        return new Backend.Raw(bytes, req.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
    }
}

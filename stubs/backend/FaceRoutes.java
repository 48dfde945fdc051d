/*
 * The face paths of the community server stand-in (see Backend.java): a resident's own face photo,
 * the family faces of the house, no-touch (face) opening, uploading a face photo, adding and
 * deleting a family face.
 *
 * A face photo's URL is a data: URL that carries the uploaded picture itself, so the app can load
 * it without the stand-in serving files.
 *
 * Seeded state: the resident (u10001) has two family faces, at most MAX_FAMILY_FACES may be added.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class FaceRoutes {

    /** The resident seeded in Backend.State (the only account with a house). */
    static final String RESIDENT_ID = "u10001";
    static final int MAX_FAMILY_FACES = 3;

    static final class FamilyFace {
        final String id, name, faceUrl;
        int nonInductive;

        FamilyFace(String id, String name, String faceUrl) {
            this.id = id;
            this.name = name;
            this.faceUrl = faceUrl;
        }
    }

    static final class FaceState {
        /** User id -> the URL of the user's own face photo. */
        final Map<String, String> ownFaces = new LinkedHashMap<>();
        /** User id -> no-touch opening on (1) or off (0). */
        final Map<String, Integer> nonInductive = new LinkedHashMap<>();
        /** User id -> the family faces of the user's house. */
        final Map<String, List<FamilyFace>> families = new LinkedHashMap<>();
        /** Uploaded photos (URL) not yet given to a family member, by uploader. */
        final Map<String, List<String>> familyUploads = new LinkedHashMap<>();
        int nextId = 1;

        FaceState() {
            List<FamilyFace> family = new ArrayList<>();
            family.add(new FamilyFace("fm" + nextId++, "张小明", dataUrl("image/png", greyPng(0x90))));
            family.add(new FamilyFace("fm" + nextId++, "张奶奶", dataUrl("image/png", greyPng(0xb0))));
            families.put(RESIDENT_ID, family);
        }
    }

    private static FaceState state;
    private static Backend.State stateOf;

    /** The face state of the running backend (seeded afresh with each start). */
    static synchronized FaceState state() {
        if (stateOf != Backend.state) {
            state = new FaceState();
            stateOf = Backend.state;
        }
        return state;
    }

    private static String dataUrl(String type, String base64) {
        return "data:" + type + ";base64," + base64;
    }

    /** A small plain grey picture, base64 (the seeded family photos). */
    private static String greyPng(int grey) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, grey << 16 | grey << 8 | grey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String lastSegment(Backend.Request r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    /** The account of the token, which must be the one the path names. */
    private static Backend.Account owner(Backend.Request r, String userId) throws Backend.ApiError {
        Backend.Account a = r.account();
        if (!a.userId.equals(userId)) throw new Backend.ApiError(Backend.CODE_FAIL, "无权操作该用户的数据");
        return a;
    }

    static void register() {
        // Family faces. GET /encrypt/system/house/family/detail/v2/{hId} -> {canContinueAdd (1 while
        // fewer than MAX_FAMILY_FACES), faceVoList[{id,name,faceUrl,nonInductive}]}.
        Backend.route("GET", "/encrypt/system/house/family/detail/v2/*", r -> {
            Backend.Account a = owner(r, lastSegment(r));
            List<FamilyFace> family = state().families.getOrDefault(a.userId, List.of());
            List<Object> list = new ArrayList<>();
            for (FamilyFace f : family) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", f.id);
                m.put("name", f.name);
                m.put("faceUrl", f.faceUrl);
                m.put("nonInductive", f.nonInductive);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("canContinueAdd", family.size() < MAX_FAMILY_FACES ? 1 : 0);
            data.put("faceVoList", list);
            return data;
        });

        // Upload a face photo. POST {facePic (base64 JPEG), fileName, fileExtension, userId} -> the
        // photo's URL (String). userId is the caller's id for the own face, which it replaces, or
        // "fa" + the id for a family member's photo (kept for the add-family call).
        Backend.route("POST", "/encryptBack/system/house/uploadHeadImag", r -> {
            Backend.Account a = r.account();
            String userId = r.required("userId");
            String pic = r.str("facePic");
            if (pic == null || pic.isEmpty()) throw new Backend.ApiError(Backend.CODE_FAIL, "照片不能为空");
            String type = r.str("fileExtension") == null ? "image/jpeg" : r.str("fileExtension");
            String url = dataUrl(type, pic);
            FaceState s = state();
            if (userId.equals(a.userId)) {
                s.ownFaces.put(a.userId, url);
                Backend.log("face photo of " + a.mobile + " uploaded (" + pic.length() + " base64 chars)");
            } else if (userId.equals("fa" + a.userId)) {
                s.familyUploads.computeIfAbsent(a.userId, k -> new ArrayList<>()).add(url);
                Backend.log("family face photo uploaded by " + a.mobile + " (" + pic.length() + " base64 chars)");
            } else {
                throw new Backend.ApiError(Backend.CODE_FAIL, "无权上传该用户的照片");
            }
            return url;
        });

        // Delete the own face photo. POST {hId, faceUrl} -> a message (String).
        Backend.route("POST", "/encrypt/system/house/face/delete", r -> {
            Backend.Account a = owner(r, r.required("hId"));
            FaceState s = state();
            if (!s.ownFaces.containsKey(a.userId)) throw new Backend.ApiError(Backend.CODE_FAIL, "暂无人脸照片");
            s.ownFaces.remove(a.userId);
            Backend.log("face photo of " + a.mobile + " deleted");
            return "删除成功";
        });

        // No-touch opening. POST /encryptBack/system/house/v1/nonInductive/{hId} opens it, DELETE
        // closes it -> a message (String).
        Backend.route("POST", "/encryptBack/system/house/v1/nonInductive/*", r -> {
            Backend.Account a = owner(r, lastSegment(r));
            state().nonInductive.put(a.userId, 1);
            return "开启成功";
        });
        Backend.route("DELETE", "/encryptBack/system/house/v1/nonInductive/*", r -> {
            Backend.Account a = owner(r, lastSegment(r));
            state().nonInductive.put(a.userId, 0);
            return "关闭成功";
        });

        // Add a family face. POST {url (an uploaded family photo), userId, type, name} -> a message
        // (String).
        Backend.route("POST", "/encrypt/system/house/family", r -> {
            Backend.Account a = owner(r, r.required("userId"));
            String name = r.required("name");
            String url = r.required("url");
            FaceState s = state();
            List<String> uploads = s.familyUploads.getOrDefault(a.userId, new ArrayList<>());
            if (!uploads.remove(url)) throw new Backend.ApiError(Backend.CODE_FAIL, "照片未上传");
            List<FamilyFace> family = s.families.computeIfAbsent(a.userId, k -> new ArrayList<>());
            if (family.size() >= MAX_FAMILY_FACES) throw new Backend.ApiError(Backend.CODE_FAIL, "家人人脸已达上限");
            FamilyFace f = new FamilyFace("fm" + s.nextId++, name, url);
            family.add(f);
            Backend.log("family face " + f.id + " (" + name + ") added by " + a.mobile);
            return "添加成功";
        });

        // Upload a picture (the capture screen's result mode). POST {base64, fileName, fileExtension}
        // -> the picture's URL (String).
        Backend.route("POST", "/encryptBack/ws/apptool/file/upload", r -> {
            Backend.Account a = r.account();
            String pic = r.str("base64");
            if (pic == null || pic.isEmpty()) throw new Backend.ApiError(Backend.CODE_FAIL, "文件不能为空");
            Backend.log("picture uploaded by " + a.mobile + " (" + pic.length() + " base64 chars)");
            return dataUrl(r.str("fileExtension") == null ? "image/jpeg" : r.str("fileExtension"), pic);
        });

        // Delete a family face. DELETE /encrypt/system/house/{hId}/family/{id} -> a message
        // (String). The stand-in's routes match only a last {id} segment, so this is registered for
        // the seeded resident's hId (the only account with a house).
        Backend.route("DELETE", "/encrypt/system/house/" + RESIDENT_ID + "/family/*", r -> {
            Backend.Account a = owner(r, RESIDENT_ID);
            String id = lastSegment(r);
            List<FamilyFace> family = state().families.getOrDefault(a.userId, new ArrayList<>());
            for (FamilyFace f : family) {
                if (f.id.equals(id)) {
                    family.remove(f);
                    Backend.log("family face " + id + " deleted by " + a.mobile);
                    return "删除成功";
                }
            }
            throw new Backend.ApiError(Backend.CODE_FAIL, "家人不存在");
        });
    }
}

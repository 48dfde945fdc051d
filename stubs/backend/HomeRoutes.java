/*
 * The home screen's paths of the community server stand-in (see Backend.java): the house detail
 * (the resident's communities, rooms and doors, pending room applications), the home banners, the
 * community notices and cancelling an application (the phone-info report is CallRoutes').
 *
 * Seeded state (for the resident account): one community with its property office's phone, two
 * rooms in it, each with doors of a few types (one door offline), a pending application for a
 * third room, three notices (one of them expired) and two banners, the community's linking to the
 * stand-in's H5 page (WebRoutes). Other accounts have no house.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {

    static final class Door {
        final String id, name, num, model;
        final boolean online;

        Door(String id, String name, String num, String model, boolean online) {
            this.id = id;
            this.name = name;
            this.num = num;
            this.model = model;
            this.online = online;
        }
    }

    static final class DoorType {
        final String type;
        final List<Door> doors = new ArrayList<>();

        DoorType(String type, Door... doors) {
            this.type = type;
            this.doors.addAll(List.of(doors));
        }
    }

    static final class Room {
        final String id, name, unitId, unitName, unitFullName;
        /** 1 householder, 2 renter. */
        final int householder;
        /** End of the user's rights in the room ("yyyy-MM-dd HH:mm:ss"), null = no limit. */
        final String endTime;
        final List<DoorType> doorTypes = new ArrayList<>();

        Room(String id, String name, String unitId, String unitName, String unitFullName, int householder, String endTime) {
            this.id = id;
            this.name = name;
            this.unitId = unitId;
            this.unitName = unitName;
            this.unitFullName = unitFullName;
            this.householder = householder;
            this.endTime = endTime;
        }
    }

    static final class Community {
        final String id, name, city, area, tel;
        final List<Room> rooms = new ArrayList<>();

        Community(String id, String name, String city, String area, String tel) {
            this.id = id;
            this.name = name;
            this.city = city;
            this.area = area;
            this.tel = tel;
        }
    }

    /** An application to join a room, waiting for the householder or the property office. */
    static final class Review {
        final String id, userId, roomId, roomName, buildName, unitName;
        final Community community;
        /** 1 reviewing, 3 rejected. */
        final int status;
        final String remark;

        Review(String id, String userId, Community community, String buildName, String unitName, String roomId, String roomName, int status, String remark) {
            this.id = id;
            this.userId = userId;
            this.community = community;
            this.buildName = buildName;
            this.unitName = unitName;
            this.roomId = roomId;
            this.roomName = roomName;
            this.status = status;
            this.remark = remark;
        }
    }

    static final class Notice {
        final String id, title, content;
        final Community community;
        /** Seconds. */
        final long start, end;

        Notice(String id, Community community, String title, String content, long start, long end) {
            this.id = id;
            this.community = community;
            this.title = title;
            this.content = content;
            this.start = start;
            this.end = end;
        }
    }

    static final class Banner {
        final String id, picture, url;
        /** null = shown in every community. */
        final Community community;

        Banner(String id, Community community, String picture, String url) {
            this.id = id;
            this.community = community;
            this.picture = picture;
            this.url = url;
        }
    }

    static final class HomeState {
        final List<Community> communities = new ArrayList<>();
        /** The rooms each user lives in (user id -> room ids). */
        final Map<String, List<String>> roomsOfUser = new LinkedHashMap<>();
        final List<Review> reviews = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
        final List<Banner> banners = new ArrayList<>();

        HomeState() {
            Community c = new Community("co1001", "阳光花园", "深圳市", "南山区", "0755-86001234");
            communities.add(c);
            Room r1 = new Room("r1101", "1101室", "cs11", "1单元", "1栋1单元", 1, null);
            r1.doorTypes.add(new DoorType("1",
                    new Door("eq1", "1栋1单元门", "4403051101", "UN-D10", true)));
            r1.doorTypes.add(new DoorType("2",
                    new Door("eq2", "小区东门", "4403050001", "UN-G20", true),
                    new Door("eq3", "地库入口", "4403050002", "UN-G20", false)));
            Room r2 = new Room("r2802", "802室", "cs21", "1单元", "2栋1单元", 2,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000)));
            r2.doorTypes.add(new DoorType("1",
                    new Door("eq4", "2栋1单元门", "4403052101", "UN-D10", true)));
            r2.doorTypes.add(new DoorType("2",
                    new Door("eq5", "小区北门", "4403050003", "UN-G20", true)));
            c.rooms.add(r1);
            c.rooms.add(r2);
            String resident = "u10001";
            roomsOfUser.put(resident, new ArrayList<>(List.of(r1.id, r2.id)));
            reviews.add(new Review("rv501", resident, c, "3栋", "2单元", "r3201", "201室", 1, ""));

            long now = System.currentTimeMillis() / 1000;
            long day = 24 * 3600;
            notices.add(new Notice("n1", c, "停水通知", "因管道检修，本周六 9:00-17:00 全小区停水，请提前储水。", now - day, now + 7 * day));
            notices.add(new Notice("n2", c, "电梯年检", "2栋电梯将于下周一进行年检，届时暂停使用半天。", now - 2 * day, now + 10 * day));
            notices.add(new Notice("n3", c, "春节联欢会", "小区春节联欢会已圆满结束，感谢各位业主参与。", now - 60 * day, now - 30 * day));
            banners.add(new Banner("b1", c, "", WebRoutes.pageUrl()));
            banners.add(new Banner("b2", null, "", ""));
        }

        Room room(String roomId) {
            for (Community c : communities) for (Room r : c.rooms) if (r.id.equals(roomId)) return r;
            return null;
        }

        /** The communities the user has a room in. */
        List<Community> communitiesOf(String userId) {
            List<String> roomIds = roomsOfUser.getOrDefault(userId, List.of());
            List<Community> list = new ArrayList<>();
            for (Community c : communities) {
                for (Room r : c.rooms) {
                    if (roomIds.contains(r.id)) {
                        list.add(c);
                        break;
                    }
                }
            }
            return list;
        }

        /** The communities the user has a room or an application in. */
        List<Community> reachableCommunities(String userId) {
            List<Community> list = communitiesOf(userId);
            for (Review v : reviews) {
                if (v.userId.equals(userId) && !list.contains(v.community)) list.add(v.community);
            }
            return list;
        }
    }

    private static HomeState home;
    private static Backend.State homeOf;

    /** The home state of the running backend (seeded afresh with each start). */
    static synchronized HomeState home() {
        if (homeOf != Backend.state) {
            home = new HomeState();
            homeOf = Backend.state;
        }
        return home;
    }

    /** The last segment of the path (its {id} part). */
    private static String lastSegment(Backend.Request r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    /** The account of the token, which must be the one the path names. */
    private static Backend.Account owner(Backend.Request r) throws Backend.ApiError {
        Backend.Account a = r.account();
        if (!a.userId.equals(lastSegment(r))) throw new Backend.ApiError(Backend.CODE_FAIL, "无权查看该用户的数据");
        return a;
    }

    static void register() {
        // House detail. GET -> {house{hId,..}, wsUrl, community[{coId,coTel,roomList[{rId,equipmentTypeList[{type,equipmentList[{eqAutoid,eqNum,eqIsonline,..}]}]}]}], reviewList[{id,roomId,status,..}]}.
        Backend.route("GET", "/encryptBack/v6/houseDetail", r -> {
            Backend.Account a = r.account();
            HomeState h = home();
            List<String> roomIds = h.roomsOfUser.getOrDefault(a.userId, List.of());
            List<Object> communities = new ArrayList<>();
            for (Community c : h.communitiesOf(a.userId)) {
                List<Object> rooms = new ArrayList<>();
                for (Room room : c.rooms) {
                    if (roomIds.contains(room.id)) rooms.add(roomJson(c, room));
                }
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("coId", c.id);
                config.put("appVisitorStatus", 1);
                config.put("propertyPayStatus", 0);
                Map<String, Object> cm = new LinkedHashMap<>();
                cm.put("coId", c.id);
                cm.put("coName", c.name);
                cm.put("cityName", c.city);
                cm.put("areaName", c.area);
                cm.put("coTel", c.tel);
                cm.put("roomList", rooms);
                cm.put("communityConfig", config);
                communities.add(cm);
            }
            List<Object> reviews = new ArrayList<>();
            for (Review v : h.reviews) {
                if (!v.userId.equals(a.userId)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", v.id);
                m.put("hId", v.userId);
                m.put("hName", a.nickName);
                m.put("cityName", v.community.city);
                m.put("areaName", v.community.area);
                m.put("coId", v.community.id);
                m.put("coName", v.community.name);
                m.put("buildName", v.buildName);
                m.put("unitName", v.unitName);
                m.put("roomId", v.roomId);
                m.put("roomName", v.roomName);
                m.put("status", v.status);
                m.put("remark", v.remark);
                reviews.add(m);
            }
            Map<String, Object> house = new LinkedHashMap<>();
            house.put("hId", a.userId);
            house.put("hName", a.nickName);
            house.put("hMobile", a.mobile);
            house.put("hNickname", a.nickName);
            house.put("hHeadimage", a.avatar);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("house", house);
            data.put("wsUrl", Backend.wsUrl());
            data.put("community", communities);
            data.put("reviewList", reviews);
            data.put("hasPwd", a.password != null && !a.password.isEmpty() ? 1 : 0);
            data.put("isShowNoviceGuide", 0);
            return data;
        });

        // Home banners. GET /encryptBack/banner/{hId} -> [{coId, ranges ("all" or coId), rangesName, appBannerRelList[{id,picture,url,bannerType}]}].
        Backend.route("GET", "/encryptBack/banner/*", r -> {
            Backend.Account a = owner(r);
            HomeState h = home();
            List<Community> mine = h.reachableCommunities(a.userId);
            List<Object> list = new ArrayList<>();
            for (Community c : mine) {
                for (boolean all : new boolean[]{false, true}) {
                    List<Object> items = new ArrayList<>();
                    for (Banner b : h.banners) {
                        if (all ? b.community != null : b.community != c) continue;
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", b.id);
                        item.put("picture", b.picture);
                        item.put("url", b.url);
                        item.put("bannerType", "IMAGE");
                        items.add(item);
                    }
                    if (items.isEmpty()) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("coId", c.id);
                    m.put("ranges", all ? "all" : c.id);
                    m.put("rangesName", all ? "all" : c.name);
                    m.put("appBannerRelList", items);
                    list.add(m);
                }
            }
            return list;
        });

        // Community notices. GET /encryptBack/community/notice/{hId} -> [{id,coId,title,content,picture,startTime,endTime (s)}], current ones, newest first.
        Backend.route("GET", "/encryptBack/community/notice/*", r -> {
            Backend.Account a = owner(r);
            HomeState h = home();
            List<Community> mine = h.reachableCommunities(a.userId);
            long now = System.currentTimeMillis() / 1000;
            List<Notice> current = new ArrayList<>();
            for (Notice n : h.notices) {
                if (mine.contains(n.community) && n.start <= now && now <= n.end) current.add(n);
            }
            current.sort((x, y) -> Long.compare(y.start, x.start));
            List<Object> list = new ArrayList<>();
            for (Notice n : current) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n.id);
                m.put("coId", n.community.id);
                m.put("title", n.title);
                m.put("content", n.content);
                m.put("picture", "");
                m.put("startTime", n.start);
                m.put("endTime", n.end);
                list.add(m);
            }
            return list;
        });

        // Cancel a room application. DELETE /encryptBack/system/review/{id} -> a message (String); only the applicant's own.
        Backend.route("DELETE", "/encryptBack/system/review/*", r -> {
            Backend.Account a = r.account();
            String id = lastSegment(r);
            HomeState h = home();
            for (Review v : h.reviews) {
                if (v.id.equals(id)) {
                    if (!v.userId.equals(a.userId)) throw new Backend.ApiError(Backend.CODE_FAIL, "无权取消该申请");
                    h.reviews.remove(v);
                    Backend.log("application " + id + " of " + a.mobile + " cancelled");
                    return "取消成功";
                }
            }
            throw new Backend.ApiError(Backend.CODE_FAIL, "申请不存在或已处理");
        });

        // Door order. POST {rId, typeIdList[type]} -> a message; the list must hold each of the room's door types once.
        Backend.route("POST", "/encrypt/doorTypeSort/update", r -> {
            Backend.Account a = r.account();
            String roomId = r.required("rId");
            Room room = home().room(roomId);
            if (room == null || !home().roomsOfUser.getOrDefault(a.userId, List.of()).contains(roomId)) {
                throw new Backend.ApiError(Backend.CODE_FAIL, "房屋不存在");
            }
            Backend.reorder(room.doorTypes, r.body.get("typeIdList"), t -> t.type, "门类型列表不完整", "门类型列表有误");
            return "排序成功";
        });
    }

    private static Map<String, Object> roomJson(Community c, Room room) {
        List<Object> types = new ArrayList<>();
        for (DoorType t : room.doorTypes) {
            List<Object> doors = new ArrayList<>();
            for (Door d : t.doors) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("eqAutoid", d.id);
                m.put("eqName", d.name);
                m.put("eqDisplayName", d.name);
                m.put("eqNum", d.num);
                m.put("eqModelnumber", d.model);
                m.put("eqIsonline", d.online ? 1 : 0);
                m.put("openType", 0);
                doors.add(m);
            }
            Map<String, Object> tm = new LinkedHashMap<>();
            tm.put("type", t.type);
            tm.put("equipmentList", doors);
            types.add(tm);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rId", room.id);
        m.put("rName", room.name);
        m.put("rCsId", room.unitId);
        m.put("rCoId", c.id);
        m.put("csName", room.unitName);
        m.put("csFullName", room.unitFullName);
        m.put("communityName", c.name);
        m.put("cityName", c.city);
        m.put("areaName", c.area);
        m.put("coTel", c.tel);
        m.put("rhPowerendtime", room.endTime);
        m.put("rhIshouseholder", room.householder);
        m.put("roomStatus", 1);
        m.put("roomType", 0);
        m.put("pwdLength", 6);
        m.put("equipmentTypeList", types);
        return m;
    }
}

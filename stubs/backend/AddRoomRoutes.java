/*
 * The add-a-room paths of the community server stand-in (see Backend.java): searching a community
 * by name, a community's buildings/units/rooms, and applying to join a room (the application
 * becomes a pending HomeRoutes.Review, which the house detail lists).
 *
 * Seeded state: the structure of the home's community (the rooms the resident lives in and the
 * room of the pending application are in it, with free rooms beside them) and a second community
 * that nobody lives in yet.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AddRoomRoutes {

    static final class Unit {
        final String id, name;
        /** Room id -> room name. */
        final Map<String, String> rooms = new LinkedHashMap<>();

        Unit(String id, String name, String... idsAndNames) {
            this.id = id;
            this.name = name;
            for (int i = 0; i < idsAndNames.length; i += 2) rooms.put(idsAndNames[i], idsAndNames[i + 1]);
        }
    }

    static final class Building {
        final String id, name;
        final List<Unit> units = new ArrayList<>();

        Building(String id, String name, Unit... units) {
            this.id = id;
            this.name = name;
            this.units.addAll(List.of(units));
        }
    }

    /** What the applicant filled in (the review itself is a HomeRoutes.Review). */
    static final class Application {
        final String reviewId, name, identityNo;
        final int identityType, type, gender;

        Application(String reviewId, String name, String identityNo, int identityType, int type, int gender) {
            this.reviewId = reviewId;
            this.name = name;
            this.identityNo = identityNo;
            this.identityType = identityType;
            this.type = type;
            this.gender = gender;
        }
    }

    static final class AddRoomState {
        /** Community id -> its buildings. */
        final Map<String, List<Building>> structures = new LinkedHashMap<>();
        final List<Application> applications = new ArrayList<>();
        int nextReview = 1;

        AddRoomState(HomeRoutes.HomeState home) {
            HomeRoutes.Community seeded = home.communities.get(0);
            structures.put(seeded.id, new ArrayList<>(List.of(
                    new Building("b11", "1栋", new Unit("cs11", "1单元", "r1101", "1101室", "r1102", "1102室")),
                    new Building("b21", "2栋", new Unit("cs21", "1单元", "r2801", "801室", "r2802", "802室")),
                    new Building("b31", "3栋",
                            new Unit("cs31", "1单元", "r3101", "101室", "r3102", "102室"),
                            new Unit("cs32", "2单元", "r3201", "201室", "r3202", "202室")))));
            HomeRoutes.Community second = new HomeRoutes.Community("co1002", "翠湖山庄", "深圳市", "福田区", "0755-83005678");
            home.communities.add(second);
            structures.put(second.id, new ArrayList<>(List.of(
                    new Building("b51", "A座", new Unit("cs51", "1单元", "r5101", "101室", "r5102", "102室")))));
        }
    }

    private static AddRoomState state;
    private static HomeRoutes.HomeState stateOf;

    /** The add-room state of the running backend (seeded afresh with each home state). */
    static synchronized AddRoomState state() {
        HomeRoutes.HomeState home = HomeRoutes.home();
        if (stateOf != home) {
            state = new AddRoomState(home);
            stateOf = home;
        }
        return state;
    }

    private static HomeRoutes.Community community(String coId) {
        state();
        for (HomeRoutes.Community c : HomeRoutes.home().communities) if (c.id.equals(coId)) return c;
        return null;
    }

    static void register() {
        // Community search. POST {coName} -> [{coId,coName,coAddress,cityName,areaName,areaId,...}]:
        // the communities whose name contains coName (none for an empty name).
        Backend.route("POST", "/encrypt/v1/es/getCommunityByCoName", r -> {
            r.account();
            String name = r.str("coName");
            state();
            List<Object> list = new ArrayList<>();
            if (name == null || name.trim().isEmpty()) return list;
            for (HomeRoutes.Community c : HomeRoutes.home().communities) {
                if (!c.name.contains(name.trim())) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("coId", c.id);
                m.put("coName", c.name);
                m.put("coAddress", c.city + c.area);
                m.put("cityName", c.city);
                m.put("areaName", c.area);
                m.put("areaId", "a-" + c.area);
                list.add(m);
            }
            return list;
        });

        // Community structure. POST /encryptBack/saas/cs/queryCs/{coId} -> [{buildId,buildName,
        // unitTreeDtoList[{unitId,unitName,roomTreeDtoList[{roomId,roomName}]}]}].
        Backend.route("POST", "/encryptBack/saas/cs/queryCs/*", r -> {
            r.account();
            String coId = r.path.substring(r.path.lastIndexOf('/') + 1);
            List<Building> buildings = state().structures.get(coId);
            if (buildings == null) throw new Backend.ApiError(Backend.CODE_FAIL, "小区不存在");
            List<Object> list = new ArrayList<>();
            for (Building b : buildings) {
                List<Object> units = new ArrayList<>();
                for (Unit u : b.units) {
                    List<Object> rooms = new ArrayList<>();
                    for (Map.Entry<String, String> e : u.rooms.entrySet()) {
                        Map<String, Object> rm = new LinkedHashMap<>();
                        rm.put("roomId", e.getKey());
                        rm.put("roomName", e.getValue());
                        rooms.add(rm);
                    }
                    Map<String, Object> um = new LinkedHashMap<>();
                    um.put("unitId", u.id);
                    um.put("unitName", u.name);
                    um.put("roomTreeDtoList", rooms);
                    units.add(um);
                }
                Map<String, Object> bm = new LinkedHashMap<>();
                bm.put("buildId", b.id);
                bm.put("buildName", b.name);
                bm.put("unitTreeDtoList", units);
                list.add(bm);
            }
            return list;
        });

        // Apply to join a room. POST HouseVerifyData {hId,coId,coName,buildId,buildName,unitId,
        // unitName,roomId,roomName,hName,hIdentityNo,hIdentityType,hType,hGender,...} -> a message
        // (String); the application becomes a pending review of the caller.
        Backend.route("POST", "/encrypt/system/review", r -> {
            Backend.Account a = r.account();
            HomeRoutes.Community c = community(r.required("coId"));
            if (c == null) throw new Backend.ApiError(Backend.CODE_FAIL, "小区不存在");
            String roomId = r.required("roomId");
            Building building = null;
            Unit unit = null;
            for (Building b : state().structures.get(c.id)) {
                for (Unit u : b.units) {
                    if (u.rooms.containsKey(roomId)) {
                        building = b;
                        unit = u;
                    }
                }
            }
            if (unit == null) throw new Backend.ApiError(Backend.CODE_FAIL, "房屋不存在");
            String name = r.required("hName");
            String identityNo = r.required("hIdentityNo");
            HomeRoutes.HomeState home = HomeRoutes.home();
            if (home.roomsOfUser.getOrDefault(a.userId, List.of()).contains(roomId)) {
                throw new Backend.ApiError(Backend.CODE_FAIL, "您已是该房屋的住户");
            }
            for (HomeRoutes.Review v : home.reviews) {
                if (v.userId.equals(a.userId) && v.roomId.equals(roomId) && v.status == 1) {
                    throw new Backend.ApiError(Backend.CODE_FAIL, "该房屋的申请正在审核中");
                }
            }
            AddRoomState s = state();
            String id = "rv-add" + s.nextReview++;
            home.reviews.add(new HomeRoutes.Review(id, a.userId, c, building.name, unit.name, roomId, unit.rooms.get(roomId), 1, ""));
            s.applications.add(new Application(id, name, identityNo, r.integer("hIdentityType", 0), r.integer("hType", 0), r.integer("hGender", 0)));
            Backend.log("application " + id + " of " + a.mobile + " for " + c.name + building.name + unit.name + unit.rooms.get(roomId));
            return "提交成功";
        });
    }
}

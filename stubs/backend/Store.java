package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * The in-memory data of the backend stand-in (see BackendStub), seeded at start with two drivers
 * and their data, dated relative to the day the store is built.
 */
final class Store {

    static final class Employee {
        int id, stationId, vehicleId;
        String userName, password, firstName, lastName, code, vehicleCode, plateNo, vehicleType,
                stationName, email, mobile, idCardNo, passportNo;

        String fullName() {
            return firstName + " " + lastName;
        }
    }

    static final class Punch {
        int id, employeeId, vehicleId, statusId = 2;
        LocalDate date;
        LocalDateTime clockIn, clockOut, mealOut, mealReturn;
    }

    static final class Photo {
        int id, punchId, typeId;
        byte[] bytes;
    }

    static final class Job {
        int id, employeeId, stationId, routeId, routeTypeId, routeJobTypeId, stops, undelivered, statusId,
                cycleId, padId, waveId, rate, fuel;
        String code, routeName, merchantRoute;
        LocalDateTime dispatch, clockOut;
    }

    static final class Handover {
        int id, vehicleId, fromEmployeeId, toEmployeeId, stationId, typeId, fuel;
        String fromName, toName, comments;
        LocalDateTime time;
    }

    static final class DriverRequest {
        int id, employeeId, statusId, stationId;
        String routeName;
        LocalDate date;
    }

    static final class Rescue {
        int id, employeeId, jobId, statusId;
    }

    static final class WalletEntry {
        int id, employeeId, amount;
        String comment;
        LocalDateTime time;
    }

    static final class Fine {
        int id, employeeId, typeId, amount, discount, amountPaid, payrollId, vendorId;
        boolean chargeable, driverPayable, vendorPayable;
        String comment;
        LocalDate date;
    }

    static final class Expense {
        int id, employeeId, typeId, sourceId, statusId, amount, jobId;
        String comment;
        LocalDate date;
    }

    final Map<Integer, Employee> employees = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final List<Punch> punches = new ArrayList<>();
    final List<Photo> photos = new ArrayList<>();
    final List<Job> jobs = new ArrayList<>();
    final List<Handover> handovers = new ArrayList<>();
    final List<DriverRequest> requests = new ArrayList<>();
    final List<Rescue> rescues = new ArrayList<>();
    final List<WalletEntry> wallet = new ArrayList<>();
    final List<Fine> fines = new ArrayList<>();
    final List<Expense> expenses = new ArrayList<>();

    /** Choice lists: id to name. */
    final Map<Integer, String> stations = names(11, "Al Quoz Station", 12, "Jebel Ali Station");
    final Map<Integer, String> punchStatuses = names(1, "Absent", 2, "Present");
    final Map<Integer, String> jobStatuses = names(1, "New", 2, "Assigned", 3, "Dispatched", 4, "Pending",
            5, "Completed", 6, "Cancelled");
    final Map<Integer, String> routeTypes = names(1, "Last Mile", 2, "Same Day");
    final Map<Integer, String> routeJobTypes = names(1, "Regular", 2, "Rescue");
    final Map<Integer, String> routes = names(31, "Route Al Barsha", 32, "Route Marina", 33, "Route JLT",
            34, "Route Discovery Gardens");
    final Map<Integer, String> cycles = names(1, "Morning Cycle", 2, "Afternoon Cycle", 3, "Night Cycle");
    final Map<Integer, String> pads = names(1, "Pad A", 2, "Pad B", 3, "Pad C");
    final Map<Integer, String> waves = names(1, "Wave 1", 2, "Wave 2", 3, "Wave 3");
    final Map<Integer, String> handoverTypes = names(1, "Take Over", 2, "Hand Over");
    final Map<Integer, String> requestStatuses = names(1, "Invited", 2, "Accepted", 3, "Rejected", 4, "Cancelled");
    final Map<Integer, String> rescueStatuses = names(1, "Requested", 2, "Accepted", 3, "On The Way",
            4, "Completed", 5, "Rejected");
    final Map<Integer, String> fineTypes = names(1, "Speeding", 2, "Parking", 3, "Red Light", 4, "Salik");
    final Map<Integer, String> expenseSources = names(1, "Company", 2, "Driver", 3, "Vendor");
    final Map<Integer, String> expenseTypes = names(1, "Fuel", 2, "Maintenance", 3, "Toll", 4, "Parking");
    final Map<Integer, String> expenseStatuses = names(1, "Pending", 2, "Approved", 3, "Rejected");

    private int nextId = 5000;

    int newId() {
        return ++nextId;
    }

    Store() {
        seed(LocalDate.now());
    }

    Employee employeeByUserName(String userName) {
        for (Employee e : employees.values()) {
            if (e.userName.equalsIgnoreCase(userName)) {
                return e;
            }
        }
        return null;
    }

    Punch punch(int id) {
        for (Punch p : punches) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** The employee's punch of that day, or null. */
    Punch punchOn(int employeeId, LocalDate date) {
        for (Punch p : punches) {
            if (p.employeeId == employeeId && p.date.equals(date)) {
                return p;
            }
        }
        return null;
    }

    Job job(int id) {
        for (Job j : jobs) {
            if (j.id == id) {
                return j;
            }
        }
        return null;
    }

    private void seed(LocalDate today) {
        Employee omar = employee(101, "driver1", "Driver@123", "Omar", "Haddad", "DRV-101", 501, "VAN-501",
                "D 48213", 11);
        Employee lina = employee(102, "driver2", "Driver@456", "Lina", "Saeed", "DRV-102", 502, "VAN-502",
                "D 77120", 12);

        // Punches: past working days only, so that each driver can still clock in today.
        int punchId = 1000;
        for (int daysAgo : new int[]{1, 2, 3, 5, 6, 8, 9}) {
            punch(++punchId, omar, today.minusDays(daysAgo), LocalTime.of(7, 50 + daysAgo % 10));
        }
        for (int daysAgo : new int[]{1, 2}) {
            punch(++punchId, lina, today.minusDays(daysAgo), LocalTime.of(8, 5));
        }

        // Route jobs. Today: three pending (status 4) and one assigned; earlier days mixed.
        int jobId = 2000;
        job(++jobId, omar, today.atTime(7, 30), 31, 12, 4, 1, 1, 1);
        job(++jobId, omar, today.atTime(7, 45), 32, 8, 4, 1, 2, 2);
        job(++jobId, omar, today.atTime(8, 10), 33, 5, 4, 2, 1, 1);
        job(++jobId, omar, today.atTime(9, 0), 34, 6, 2, 2, 3, 3);
        int[][] past = {
                // days ago, route, stops, status, cycle, pad, wave, undelivered
                {1, 31, 14, 5, 1, 1, 1, 1}, {1, 33, 9, 5, 2, 2, 2, 0}, {2, 32, 11, 5, 1, 3, 1, 2},
                {2, 34, 7, 1, 3, 1, 3, 0}, {3, 31, 10, 5, 1, 1, 2, 0}, {5, 33, 13, 6, 2, 2, 1, 0},
                {6, 32, 12, 5, 1, 2, 3, 3}, {8, 34, 6, 5, 3, 3, 2, 1}, {9, 31, 15, 5, 1, 1, 1, 0},
                {35, 32, 10, 5, 2, 1, 1, 1}, {40, 33, 8, 5, 1, 2, 2, 0}};
        for (int[] p : past) {
            Job j = job(++jobId, omar, today.minusDays(p[0]).atTime(7, 40), p[1], p[2], p[3], p[4], p[5], p[6]);
            j.undelivered = p[7];
            if (j.statusId == 5) {
                j.clockOut = j.dispatch.toLocalDate().atTime(16, 45);
            }
        }
        job(++jobId, lina, today.atTime(8, 0), 33, 9, 4, 1, 1, 1);
        Job linaPast = job(++jobId, lina, today.minusDays(1).atTime(8, 0), 34, 11, 5, 2, 2, 2);
        linaPast.clockOut = linaPast.dispatch.toLocalDate().atTime(17, 0);

        handover(3001, omar, today.minusDays(1).atTime(7, 20), 1, 0, "Fleet Desk", omar.id, omar.fullName(),
                80, "Vehicle taken over at the start of the shift");
        handover(3002, omar, today.minusDays(3).atTime(18, 10), 2, omar.id, omar.fullName(), lina.id,
                lina.fullName(), 35, "Handed over for the night cycle");
        handover(3003, omar, today.minusDays(5).atTime(7, 15), 1, lina.id, lina.fullName(), omar.id,
                omar.fullName(), 60, null);
        handover(3004, omar, today.minusDays(12).atTime(7, 30), 1, 0, "Fleet Desk", omar.id, omar.fullName(),
                90, "Tyres checked");
        handover(3005, omar, today.minusDays(20).atTime(17, 50), 2, omar.id, omar.fullName(), 0, "Fleet Desk",
                25, "Returned for service");

        request(4001, omar, today.minusDays(6), 2, 31);
        request(4002, omar, today.minusDays(3), 2, 32);
        request(4003, omar, today.minusDays(1), 1, 33);
        request(4004, omar, today, 1, 31);
        request(4005, omar, today.plusDays(1), 1, 34);
        request(4006, omar, today.plusDays(2), 3, 32);
        request(4007, omar, today.plusDays(5), 1, 33);
        request(4008, lina, today, 1, 34);

        rescue(4501, omar, 2001, 1);
        rescue(4502, omar, 2002, 2);
        rescue(4503, omar, 2007, 4);
        rescue(4504, omar, 2014, 4);
        rescue(4505, lina, 2016, 1);

        int[][] walletRows = {{25, 800}, {20, -150}, {14, 420}, {9, -300}, {4, 260}, {1, -120}};
        String[] walletComments = {"Opening cash float", "Fuel advance settled", "COD collected",
                "Deposited at station", "COD collected", "Fine deduction"};
        for (int i = 0; i < walletRows.length; i++) {
            walletEntry(6001 + i, omar, today.minusDays(walletRows[i][0]).atTime(18, 0), walletRows[i][1],
                    walletComments[i]);
        }
        walletEntry(6101, lina, today.minusDays(3).atTime(18, 0), 500, "Opening cash float");

        fine(7001, omar, today.minusDays(3), 1, 600, 100, 0, true, false, 0, 0, "Radar, Sheikh Zayed Road");
        fine(7002, omar, today.minusDays(10), 2, 200, 0, 200, true, false, 8801, 0, "Parked on a loading bay");
        fine(7003, omar, today.minusDays(18), 3, 1000, 0, 1000, false, true, 0, 3, "Vendor vehicle");
        fine(7004, omar, today.minusDays(25), 4, 50, 0, 0, true, false, 0, 0, "Toll gate");
        fine(7005, omar, today.minusDays(45), 1, 300, 0, 300, true, false, 8702, 0, "Radar, Al Khail Road");
        fine(7101, lina, today.minusDays(4), 2, 150, 0, 0, true, false, 0, 0, "Parked on a loading bay");

        expense(8001, omar, today.minusDays(2), 1, 2, 1, 120, 2006, "Fuel top-up");
        expense(8002, omar, today.minusDays(6), 2, 1, 2, 450, 2011, "Brake pads");
        expense(8003, omar, today.minusDays(12), 3, 2, 2, 40, 0, "Toll");
        expense(8004, omar, today.minusDays(20), 4, 3, 3, 30, 0, "Parking at the mall");
        expense(8005, omar, today.minusDays(28), 1, 1, 2, 150, 0, "Fuel top-up");
        expense(8006, omar, today.minusDays(40), 2, 1, 2, 800, 0, "Service");
        expense(8101, lina, today.minusDays(1), 1, 2, 1, 90, 0, "Fuel top-up");
    }

    private Employee employee(int id, String userName, String password, String first, String last, String code,
                              int vehicleId, String vehicleCode, String plateNo, int stationId) {
        Employee e = new Employee();
        e.id = id;
        e.userName = userName;
        e.password = password;
        e.firstName = first;
        e.lastName = last;
        e.code = code;
        e.vehicleId = vehicleId;
        e.vehicleCode = vehicleCode;
        e.plateNo = plateNo;
        e.vehicleType = "Van";
        e.stationId = stationId;
        e.stationName = stations.get(stationId);
        e.email = userName + "@drivers.example";
        e.mobile = "+9715000" + id;
        e.idCardNo = "784-1990-" + id;
        e.passportNo = "P" + id + "77";
        employees.put(id, e);
        return e;
    }

    private void punch(int id, Employee e, LocalDate date, LocalTime clockIn) {
        Punch p = new Punch();
        p.id = id;
        p.employeeId = e.id;
        p.vehicleId = e.vehicleId;
        p.date = date;
        p.clockIn = date.atTime(clockIn);
        p.mealOut = date.atTime(12, 30);
        p.mealReturn = date.atTime(13, 0);
        p.clockOut = date.atTime(17, 5);
        punches.add(p);
        addPhoto(id, 1, seedJpeg(new Color(70, 130, 180)));
        addPhoto(id, 2, seedJpeg(new Color(205, 133, 63)));
    }

    Photo addPhoto(int punchId, int typeId, byte[] bytes) {
        Photo photo = new Photo();
        photo.id = newId();
        photo.punchId = punchId;
        photo.typeId = typeId;
        photo.bytes = bytes;
        photos.add(photo);
        return photo;
    }

    private Job job(int id, Employee e, LocalDateTime dispatch, int routeId, int stops, int statusId, int cycleId,
                    int padId, int waveId) {
        Job j = new Job();
        j.id = id;
        j.code = "RJ-" + id;
        j.employeeId = e.id;
        j.stationId = e.stationId;
        j.routeId = routeId;
        j.routeName = routes.get(routeId);
        j.merchantRoute = "MR-" + routeId;
        j.routeTypeId = routeId % 2 == 0 ? 2 : 1;
        j.routeJobTypeId = 1;
        j.dispatch = dispatch;
        j.stops = stops;
        j.statusId = statusId;
        j.cycleId = cycleId;
        j.padId = padId;
        j.waveId = waveId;
        j.rate = 100 + 5 * stops;
        j.fuel = 20 + stops;
        jobs.add(j);
        return j;
    }

    private void handover(int id, Employee e, LocalDateTime time, int typeId, int fromId, String fromName, int toId,
                          String toName, int fuel, String comments) {
        Handover h = new Handover();
        h.id = id;
        h.vehicleId = e.vehicleId;
        h.stationId = e.stationId;
        h.time = time;
        h.typeId = typeId;
        h.fromEmployeeId = fromId;
        h.fromName = fromName;
        h.toEmployeeId = toId;
        h.toName = toName;
        h.fuel = fuel;
        h.comments = comments;
        handovers.add(h);
    }

    private void request(int id, Employee e, LocalDate date, int statusId, int routeId) {
        DriverRequest r = new DriverRequest();
        r.id = id;
        r.employeeId = e.id;
        r.date = date;
        r.statusId = statusId;
        r.stationId = e.stationId;
        r.routeName = routes.get(routeId);
        requests.add(r);
    }

    private void rescue(int id, Employee e, int jobId, int statusId) {
        Rescue r = new Rescue();
        r.id = id;
        r.employeeId = e.id;
        r.jobId = jobId;
        r.statusId = statusId;
        rescues.add(r);
    }

    private void walletEntry(int id, Employee e, LocalDateTime time, int amount, String comment) {
        WalletEntry w = new WalletEntry();
        w.id = id;
        w.employeeId = e.id;
        w.time = time;
        w.amount = amount;
        w.comment = comment;
        wallet.add(w);
    }

    private void fine(int id, Employee e, LocalDate date, int typeId, int amount, int discount, int paid,
                      boolean driverPayable, boolean vendorPayable, int payrollId, int vendorId, String comment) {
        Fine f = new Fine();
        f.id = id;
        f.employeeId = e.id;
        f.date = date;
        f.typeId = typeId;
        f.amount = amount;
        f.discount = discount;
        f.amountPaid = paid;
        f.chargeable = true;
        f.driverPayable = driverPayable;
        f.vendorPayable = vendorPayable;
        f.payrollId = payrollId;
        f.vendorId = vendorId;
        f.comment = comment;
        fines.add(f);
    }

    private void expense(int id, Employee e, LocalDate date, int typeId, int sourceId, int statusId, int amount,
                         int jobId, String comment) {
        Expense x = new Expense();
        x.id = id;
        x.employeeId = e.id;
        x.date = date;
        x.typeId = typeId;
        x.sourceId = sourceId;
        x.statusId = statusId;
        x.amount = amount;
        x.jobId = jobId;
        x.comment = comment;
        expenses.add(x);
    }

    /** A small plain JPEG standing for a photo taken at a seeded punch. */
    private static byte[] seedJpeg(Color color) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Map<Integer, String> names(Object... idsAndNames) {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            map.put((Integer) idsAndNames[i], (String) idsAndNames[i + 1]);
        }
        return map;
    }
}

/*
 * Turns a millisecond count into an "HH:mm:ss" clock string, padding each part to two digits.
 */
package co.torvalix.china.utils;

public class FormatDuration {

    public static String formatDuring(long mss) {

        StringBuffer shijian = new StringBuffer();

        // Hours wrap at a day: 3,723,000 ms gives 1 h, 2 min, 3 s and "01:02:03", while 25 hours
        // (90,000,000 ms) shows as "01:00:00".
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

        String hoursS;
        if (hours < 10) {
            hoursS = "0" + hours;
        } else {
            hoursS = hours + "";
        }

        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);

        String minutesS;
        if (minutes < 10) {
            minutesS = "0" + minutes;
        } else {
            minutesS = minutes + "";
        }

        long seconds = (mss % (1000 * 60)) / 1000;

        String secondsS;
        if (seconds < 10) {
            secondsS = "0" + seconds;
        } else {
            secondsS = seconds + "";
        }

        shijian.append(hoursS).append(":").append(minutesS).append(":").append(secondsS);
        return shijian.toString();
    }


}

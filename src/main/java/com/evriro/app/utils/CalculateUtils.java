/*
 * Static helpers that format numbers, dates and relative times as Chinese display strings, and
 * rewrite @mentions in comment text. Date strings are expected in yyyy-MM-dd HH:mm:ss form.
 * getTimeMillis parses that form and returns 0 on failure, and the countdown and "ago" helpers
 * build on it, while the age helper uses Calendar. Each call makes its own SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.evriro.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evriro.app.model.bean.AtUserInfo;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Calculate工具类
 */
public class CalculateUtils {
    public final static String DF_YYYY_MM_DD = "yyyy-MM-dd";
    public final static String DF_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public final static String DF_MM_DD = "MM月dd日";

    /**
     * 计算年龄
     *
     * @param birthTimeString 字符串出生日期
     * @return age
     */
    public static int getAgeFromBirthTime(String birthTimeString) {
        // A null string leaves the date null and yields age 0; an unparseable one falls back to
        // now, which also yields 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        //将字符串的生日转换为Date格式
        Date birthTimeDate = null;
        if (birthTimeString != null) {
            try {
                birthTimeDate = simpleDateFormat.parse(birthTimeString);
            } catch (ParseException e) {
                e.printStackTrace();
                birthTimeDate = new Date();
            }
        }
        return getAgeFromBirthTime(birthTimeDate);
    }

    /**
     * 计算年龄
     *
     * @param birthTimeDate 时间Date
     * @return age
     */
    private static int getAgeFromBirthTime(Date birthTimeDate) {
        int age = 0;
        if (birthTimeDate != null) {
            //获取现在时间
            Calendar calendar = Calendar.getInstance();
            int nowYear = calendar.get(Calendar.YEAR);
            int nowMonth = calendar.get(Calendar.MONTH) + 1;
            int nowday = calendar.get(Calendar.DAY_OF_MONTH);

            //获取 生日的年月日
            calendar.setTime(birthTimeDate);

            int birthYear = calendar.get(Calendar.YEAR);
            int birthMonth = calendar.get(Calendar.MONTH) + 1;
            int birthday = calendar.get(Calendar.DAY_OF_MONTH);

            //计算年龄
            int ageYear = nowYear - birthYear;
            int ageMonth = nowMonth - birthMonth;
            int ageDay = nowday - birthday;

            // The year difference sets the age only when positive, so a birth year equal to or
            // after the current year starts from 0.
            if (ageYear > 0) {
                //年龄大于0 属于正常
                age = ageYear;
            }


            // If this year's birthday has not come yet the age drops by one: a birth month later
            // than the current month with a year gap of 24 gives 23.
            if (ageMonth < 0 || (ageMonth == 0 && ageDay < 0)) {
                //计算月份，生日晚于当前为负数，年龄减一
                age--;
            }

        }
        return age;
    }

    //20万：20W   200万：200W


    public static String getFansNum(float num) {
        // Below 100 the whole number is shown; otherwise thousands with one decimal, so 1500 gives
        // 1.5K and 500 gives 0.5K.
        if (num < 100) {
            return (int) num + "";
        } else {
            return String.format(Locale.CHINESE, "%.1f", num / 1000) + "K";
        }
    }

    /**
     * Below 10000 the whole number is shown; otherwise ten-thousands with one decimal, so 12345
     * gives 1.2w.
     */
    public static String getViewNum(float num) {
        if (num < 10000) {
            return (int) num + "";
        } else {
            return String.format(Locale.CHINESE, "%.1f", num / 10000) + "w";
        }
    }

    /**
     * Values up to 100000 keep one decimal of ten-thousands (15000 gives 1.5w, 100000 gives
     * 10.0w); larger ones are truncated, so 256000 gives 25w.
     */
    public static String getHotNum(float num) {
        if (num < 10000) {
            return (int) num + "";
        } else {
            float result = num / 10000;

            if (num > 100000) {
                return (int) result + "w";
            } else {
                return String.format(Locale.CHINESE, "%.1f", result) + "w";
            }
        }
    }

    /**
     * 999 stays 999, 2500 gives 2.5k and 25000 gives 2.5w.
     */
    public static String getVoteNum(int num) {
        if (num < 1000) {
            return num + "";
        } else if (num < 10000) {
            return String.format(Locale.CHINESE, "%.1f", num / 1000f) + "k";
        } else {
            return String.format(Locale.CHINESE, "%.1f", num / 10000f) + "w";
        }
    }

    public static String getTime(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DF_YYYY_MM_DD_HH_MM_SS, Locale.CHINA);
        return simpleDateFormat.format(new Date(timeMillis));
    }

    public static String getDay(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DF_YYYY_MM_DD, Locale.CHINA);
        return simpleDateFormat.format(new Date(timeMillis));
    }

    public static String getMDHS(String time) {
        // From yyyy-MM-dd HH:mm:ss this keeps MM-dd HH:mm, cutting after the first dash and before
        // the last colon.
        return time.substring(time.indexOf("-") + 1, time.lastIndexOf(":"));
    }

    /**
     * Keeps only the date parts with dots and drops the end year when both years match, giving
     * yyyy.MM.dd - MM.dd; otherwise both full dates are shown.
     */
    public static String getEventTime(String startTime, String endTime) {
        String[] start = startTime.split(" ");
        String starTime = start[0].replaceAll("-", ".");
        String[] end = endTime.split(" ");
        String endTime1 = end[0].replaceAll("-", ".");
        String startYear = starTime.split("\\.")[0];
        String endYear = endTime1.split("\\.")[0];
        if (startYear.equals(endYear)) {
            return starTime + " - " + endTime1.replace(endYear + ".", "");
        } else {
            return starTime + " - " + endTime1;
        }
    }

    public static String getMD(String time) {
        // Needs a space after the date; from yyyy-MM-dd HH:mm:ss it returns MM-dd.
        return time.substring(time.indexOf("-") + 1, time.indexOf(" "));
    }

    public static String getMouthDay(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DF_MM_DD, Locale.CHINA);
        return simpleDateFormat.format(new Date(timeMillis));
    }

    /**
     * 时间字符串转long
     *
     * @param time
     * @return
     */
    public static long getTimeMillis(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DF_YYYY_MM_DD_HH_MM_SS, Locale.CHINA);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long result = 0;
        if (date != null) {
            result = date.getTime();
        }
        return result;
    }

    /**
     * 距离指定时间剩余的天数
     *
     * @param time

     * @return
     */
    public static String getSurplusTime(String time) {
        // toDays truncates toward zero, so 36 hours left gives 1天, and a past or unparseable time
        // gives 0 or a negative count.
        long endTime = getTimeMillis(time);
        long nowDate = System.currentTimeMillis();
        long mms = endTime - nowDate;
        long day = TimeUnit.MILLISECONDS.toDays(mms);
            return day + "天";

    }

    public static String seconds2minutes(long second) {
        // The argument is divided by 1000, so it is read as milliseconds; seconds are not padded,
        // so 65000 gives 1:5.
        String minute = (int) ((second / 1000) / 60) + "";
        String sec = (int) (((second / 1000) % 60)) + "";
        return minute + ":" + sec;
    }

    public static String simTime(String time) {
        String[] ss = time.split(" ");
        String time1 = getDay(System.currentTimeMillis());
        // The date part is compared with today's yyyy-MM-dd; a match swaps it for 今天. The input
        // must contain a space for ss[1] to exist.
        if (TextUtils.equals(ss[0],time1)) {
            time = "今天 " + ss[1];
        }
        return time;
    }

    public static String getStandardDate(String timeStr) {

        StringBuffer sb = new StringBuffer();
        long t = getTimeMillis(timeStr);
        long time = System.currentTimeMillis() - t;
        // time / 1000 is integer division before the float conversion, so d1 counts whole seconds,
        // while the later units use float division and round up with ceil.
        float result = time / 1000;
        int d1 = (int) Math.ceil(result); // 秒前
        result = time / 60 / 1000f;
        int d2 = (int) Math.ceil(result); // 分钟前

        result = time / 60 / 60 / 1000f;
        int d3 = (int) Math.ceil(result); // 小时前

        result = time / 24 / 60 / 60 / 1000f;
        int d4 = (int) Math.ceil(result); // 天前

        result = time / 30 / 24 / 60 / 60 / 1000f;
        int d5 = (int) Math.ceil(result);  // 月前

        result = time / 12 / 30 / 24 / 60 / 60 / 1000f;
        int d6 = (int) Math.ceil(result);  // 年前

        // Units are checked from months down, and each branch fires only when its rounded-up count
        // exceeds 1. For 90 minutes (5400000 ms) d5 and d4 are 1 while d3 is 2, so the result is
        // 2个小时前.
        if (d5 - 1 > 0) {
            if (d5 >= 12) {
                // A rounded month count of 12 or more puts the input text itself in place of a
                // count; an unparseable string, which getTimeMillis turns into 0, lands here too.
                sb.append(timeStr);
            } else {
                sb.append(d5 + "个月");
            }
        } else if (d4 - 1 > 0) {
            if (d4 >= 30) {
                sb.append("1个月");
            } else {
                sb.append(d4 + "天");
            }
        } else if (d3 - 1 > 0) {
            if (d3 >= 24) {
                sb.append("1天");
            } else {
                sb.append(d3 + "个小时");
            }
        } else if (d2 - 1 > 0) {
            if (d2 == 60) {
                sb.append("1个小时");
            } else {
                sb.append(d2 + "分钟");
            }
        } else if (d1 - 1 > 0) {
            if (d1 == 60) {
                sb.append("1分钟");
            } else {
                sb.append(d1 + "秒");     // 秒前

            }

        } else {
            sb.append("刚刚");
        }
        if (d5 <= 12 && !sb.toString().equals("刚刚")) {
            sb.append("前");
        }
        return sb.toString();
    }

    public static String getAgoDate(String timeStr) {
        StringBuffer sb = new StringBuffer();
        long t = getTimeMillis(timeStr);
        long time = System.currentTimeMillis() - t;
        float result = time / 1000;
        int d1 = (int) Math.ceil(result); // 秒前
        result = time / 60 / 1000f;
        int d2 = (int) Math.ceil(result); // 分钟前

        result = time / 60 / 60 / 1000f;
        int d3 = (int) Math.ceil(result); // 小时前

        result = time / 24 / 60 / 60 / 1000f;
        int d4 = (int) Math.ceil(result); // 天前

        result = time / 30 / 24 / 60 / 60 / 1000f;
        int d5 = (int) Math.ceil(result);  // 月前

        // Past one month this returns MM-dd from getMD at once, without the 前 suffix; shorter
        // spans follow the same rounding as getStandardDate.
        if (d5 - 1 > 0) {
            return getMD(timeStr);
        } else if (d4 - 1 > 0) {
            if (d4 >= 30) {
                sb.append("1个月");
            } else {
                sb.append(d4 + "天");
            }
        } else if (d3 - 1 > 0) {
            if (d3 >= 24) {
                sb.append("1天");
            } else {
                sb.append(d3 + "个小时");
            }
        } else if (d2 - 1 > 0) {
            if (d2 == 60) {
                sb.append("1个小时");
            } else {
                sb.append(d2 + "分钟");
            }
        } else if (d1 - 1 > 0) {
            if (d1 == 60) {
                sb.append("1分钟");
            } else {
                sb.append(d1 + "秒");     // 秒前
            }
        } else {
            sb.append("刚刚");
        }
        if (!sb.toString().equals("刚刚")) {
            sb.append("前");
        }
        return sb.toString();
    }

    /**
     * 评论内容中的@替换
     *
     * @param content
     * @param userInfoList
     * @return
     */
    public static String atUserComment(String content, Set<AtUserInfo> userInfoList) {
        StringBuilder stringBuilder = new StringBuilder();
        Gson gson = new Gson();
        // A mention is @ followed by the shortest run of characters up to the next space, so a
        // mention at the very end without a trailing space stays plain text.
        Pattern pattern = Pattern.compile("(@)(.*?)( )");
        Matcher matcher = pattern.matcher(content);
        int index = 0;
        int itemEnd = 0;
        int lastEnd = 0;
        while (matcher.find()) {
            System.out.println(index++);
            int itemStart = matcher.start();
            itemEnd = matcher.end();
            //追加上一个@与本次@之间的文本
            stringBuilder.append(content.substring(lastEnd, itemStart));
            // The name is the match without its leading @ and trailing space.
            String name = matcher.group().substring(matcher.group().indexOf("@") + 1, matcher.group().length() - 1);
            if (userInfoList.size() == 0) {
                stringBuilder.append(matcher.group());
            } else {
                AtUserInfo matched = null;
                // The first AtUserInfo whose nickname equals the name wins; a match is replaced by
                // @, the user serialized to JSON by Gson, and a space.
                for (AtUserInfo userInfo : userInfoList) {
                    if (userInfo.getNickname().equals(name)) {
                        matched = userInfo;
                        break;
                    }
                }
                if (matched != null) {
                    stringBuilder.append("@").append(gson.toJson(matched)).append(" ");
                } else {
                    stringBuilder.append(matcher.group());
                }
            }
            lastEnd = itemEnd;
        }
        // After the loop itemEnd is the end of the last match, or 0 when none matched, so in that
        // case the whole content is returned unchanged.
        stringBuilder.append(content.substring(itemEnd));

        return stringBuilder.toString();
    }

    /**
     * 数字取小数点后两位
     *
     * @param price
     * @return
     */
    public static String priceNum(double price) {
        // The pattern gives at least one integer digit and exactly two decimals: 0.5 gives 0.50
        // and 12 gives 12.00.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(price);

    }


}

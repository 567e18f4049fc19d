/*
 * Validates a ten-character ID string, throwing an Exception when it is malformed or its check
 * digit fails and returning normally otherwise. Strings that start with * get a format check only.
 * All others must match the plain pattern and pass a weighted checksum seeded from the first
 * character's value in pMap.
 */
package com.draranix.base.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 身分證號/統一證號檢查 <br>
 * <br>
 * 第一碼：英文字母或數字，每個字元對應的值都不同。<br>
 * 第二碼：1或2。<br>
 * 第三至第九碼：流水號碼。<br>
 * 第十碼：檢查碼，以第一碼對應得值與其他碼作乘法，相加後形成一個數值，此數值需能被 10 整除 <br>
 * <br>
 * 以星字號(*)開頭的證號只檢查格式，不計算檢查碼。
 */
public class PersonIdChecker {

    private final Pattern personIdPattern;
    private final Pattern extPattern;
    /**
     * Maps each allowed first character to a two-digit value; 0 matches the pattern but has no
     * entry, so check rejects it.
     */
    private Map<String, Integer> pMap;

    public PersonIdChecker() {
        // 身分證字號之正規表示式
        // 第一碼為數字或英文
        // 第二碼為1或2
        // 第三-十碼為數字
        personIdPattern = Pattern.compile("^[A-Z0-9][12][0-9]{8}$");
        // 第一碼為星字號(*)
        // 第二碼為1或2
        // 第三-十碼為英數
        extPattern = Pattern.compile("^\\*[12][A-Z0-9]{8}$");
        // 第一碼對應的數值
        pMap = new HashMap<>();
        pMap.clear();
        pMap.put("A", 10);
        pMap.put("B", 11);
        pMap.put("C", 12);
        pMap.put("D", 13);
        pMap.put("E", 14);
        pMap.put("F", 15);
        pMap.put("G", 16);
        pMap.put("H", 17);
        pMap.put("I", 34);
        pMap.put("J", 18);
        pMap.put("K", 19);
        pMap.put("L", 20);
        pMap.put("M", 21);
        pMap.put("N", 22);
        pMap.put("O", 35);
        pMap.put("P", 23);
        pMap.put("Q", 24);
        pMap.put("R", 25);
        pMap.put("S", 26);
        pMap.put("T", 27);
        pMap.put("U", 28);
        pMap.put("V", 29);
        pMap.put("W", 32);
        pMap.put("X", 30);
        pMap.put("Y", 31);
        pMap.put("Z", 33);
        pMap.put("9", 36);
        pMap.put("8", 37);
        pMap.put("7", 38);
        pMap.put("6", 39);
        pMap.put("5", 40);
        pMap.put("4", 41);
        pMap.put("3", 42);
        pMap.put("2", 43);
        pMap.put("1", 44);
    }

    /** 檢查ID號碼的合法性 */
    public void check(String personId) throws Exception {
        // 身分證檢查為大寫英數
        if (extPattern.matcher(personId).find()) {
            // Starred IDs are accepted on the pattern alone, with letters allowed in the last
            // eight places and no checksum.
            return;
        }
        Matcher matcher = personIdPattern.matcher(personId);
        // 如果不是 A123456789 這樣的格式
        if (!matcher.find()) {
            throw new Exception("統號格式有誤:" + personId);
        }
        int[] base = new int[10];
        personId = personId.toUpperCase();

        Integer firstCharValue = pMap.get(personId.substring(0, 1));
        if (firstCharValue == null) {
            throw new Exception("統號格式有誤:" + personId);
        }
        int firstValue = firstCharValue;
        // The first value's tens digit has weight 1 and its units digit weight 9; positions 1 to 8
        // follow with weights 8 down to 1, and the last digit has weight 1.
        int ckCode = firstValue / 10 + (firstValue % 10) * 9;
        for (int i = 1; i <= 8; i++) {
            base[i] = personId.charAt(i) - '0';
            ckCode += base[i] * (9 - i);
        }
        int check = personId.charAt(9) - '0';
        // Example A123456789: A is 10, giving 1 + 0×9 = 1; then 1×8 + 2×7 + 3×6 + 4×5 + 5×4 + 6×3
        // + 7×2 + 8×1 = 120 makes 121, and adding 9 gives 130, which divides by 10, so it passes.
        if ((ckCode + check) % 10 != 0) {
            throw new Exception("統號格式有誤:" + personId);
        }
    }

}

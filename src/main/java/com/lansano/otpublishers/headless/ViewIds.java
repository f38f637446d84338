/*
 * Declares 406 int constants in stems named resUpper or resLower plus a letter. Each stem has a
 * bare name and digit suffixes 0 to 6, except resUpperQ through resUpperZ, which stop at 5. Sorted
 * by suffix (bare first), then resLower before resUpper, then letter, the values rise strictly, so
 * no two constants are equal. All lie between 2131361806 and 2131362829, a span of 1023, well
 * below the int limit of 2147483647. As constant variables they are inlined into the classes that
 * read them, so changing a value means recompiling those classes.
 */
package com.lansano.otpublishers.headless;

// Resource ids of views
final public class ViewIds {

    /**
     * Each resUpperA value is the smallest resUpper value at its suffix and sits one above the
     * matching resLowerZ value. The exceptions are resUpperA4 and resUpperA6, which sit two above
     * resLowerZ4 and resLowerZ6.
     */
    public final static int resUpperA = 2131361896;
    public final static int resUpperA0 = 2131361989;
    public final static int resUpperA1 = 2131362213;
    public final static int resUpperA2 = 2131362412;
    public final static int resUpperA3 = 2131362481;
    public final static int resUpperA4 = 2131362599;
    public final static int resUpperA5 = 2131362742;
    public final static int resUpperA6 = 2131362802;

    /**
     * Steps from resUpperA to resUpperB are 2, 22, 5, 1, 3, 27, 1 and 2 for the bare name and
     * suffixes 0 to 6; for example 2131362626 - 2131362599 = 27 at suffix 4.
     */
    public final static int resUpperB = 2131361898;
    public final static int resUpperB0 = 2131362011;
    public final static int resUpperB1 = 2131362218;
    public final static int resUpperB2 = 2131362413;
    public final static int resUpperB3 = 2131362484;
    public final static int resUpperB4 = 2131362626;
    public final static int resUpperB5 = 2131362743;
    public final static int resUpperB6 = 2131362804;

    /**
     * Each resUpperC value is one above its resUpperB counterpart, except the bare name and
     * resUpperC4, which are two above.
     */
    public final static int resUpperC = 2131361900;
    public final static int resUpperC0 = 2131362012;
    public final static int resUpperC1 = 2131362219;
    public final static int resUpperC2 = 2131362414;
    public final static int resUpperC3 = 2131362485;
    public final static int resUpperC4 = 2131362628;
    public final static int resUpperC5 = 2131362744;
    public final static int resUpperC6 = 2131362805;

    /**
     * resUpperD3 is 4 above resUpperC3 and resUpperD6 is 3 above resUpperC6, so no constant here
     * takes 2131362486 to 2131362488 or 2131362806 to 2131362807. resUpperD4 is 2 above C4 and the
     * rest are 1 above.
     */
    public final static int resUpperD = 2131361901;
    public final static int resUpperD0 = 2131362013;
    public final static int resUpperD1 = 2131362220;
    public final static int resUpperD2 = 2131362415;
    public final static int resUpperD3 = 2131362489;
    public final static int resUpperD4 = 2131362630;
    public final static int resUpperD5 = 2131362745;
    public final static int resUpperD6 = 2131362808;

    /**
     * Only resUpperE4 breaks the one-step pattern against resUpperD: 2131362635 - 2131362630 = 5,
     * leaving four integers between them that no constant here takes.
     */
    public final static int resUpperE = 2131361902;
    public final static int resUpperE0 = 2131362014;
    public final static int resUpperE1 = 2131362221;
    public final static int resUpperE2 = 2131362416;
    public final static int resUpperE3 = 2131362490;
    public final static int resUpperE4 = 2131362635;
    public final static int resUpperE5 = 2131362746;
    public final static int resUpperE6 = 2131362809;

    /**
     * Against resUpperE, resUpperF2 and resUpperF4 step by 2, while the other six F values step by
     * exactly 1.
     */
    public final static int resUpperF = 2131361903;
    public final static int resUpperF0 = 2131362015;
    public final static int resUpperF1 = 2131362222;
    public final static int resUpperF2 = 2131362418;
    public final static int resUpperF3 = 2131362491;
    public final static int resUpperF4 = 2131362637;
    public final static int resUpperF5 = 2131362747;
    public final static int resUpperF6 = 2131362810;

    /**
     * resUpperG4 is 25 above resUpperF4 (2131362662 - 2131362637), the largest gap in this group;
     * resUpperG2 steps by 2 and the rest by 1.
     */
    public final static int resUpperG = 2131361904;
    public final static int resUpperG0 = 2131362016;
    public final static int resUpperG1 = 2131362223;
    public final static int resUpperG2 = 2131362420;
    public final static int resUpperG3 = 2131362492;
    public final static int resUpperG4 = 2131362662;
    public final static int resUpperG5 = 2131362748;
    public final static int resUpperG6 = 2131362811;

    /**
     * resUpperH3 and resUpperH4 are 6 and 12 above their resUpperG counterparts; the other six H
     * values follow G by exactly 1.
     */
    public final static int resUpperH = 2131361905;
    public final static int resUpperH0 = 2131362017;
    public final static int resUpperH1 = 2131362224;
    public final static int resUpperH2 = 2131362421;
    public final static int resUpperH3 = 2131362498;
    public final static int resUpperH4 = 2131362674;
    public final static int resUpperH5 = 2131362749;
    public final static int resUpperH6 = 2131362812;

    /**
     * resUpperI and resUpperI0 jump 14 and 17 past resUpperH and resUpperH0, while resUpperI1
     * through resUpperI6 each follow the matching H value by 1.
     */
    public final static int resUpperI = 2131361919;
    public final static int resUpperI0 = 2131362034;
    public final static int resUpperI1 = 2131362225;
    public final static int resUpperI2 = 2131362422;
    public final static int resUpperI3 = 2131362499;
    public final static int resUpperI4 = 2131362675;
    public final static int resUpperI5 = 2131362750;
    public final static int resUpperI6 = 2131362813;

    public final static int resUpperJ = 2131361920;
    public final static int resUpperJ0 = 2131362035;
    public final static int resUpperJ1 = 2131362226;
    public final static int resUpperJ2 = 2131362424;
    public final static int resUpperJ3 = 2131362503;
    public final static int resUpperJ4 = 2131362676;
    public final static int resUpperJ5 = 2131362751;
    public final static int resUpperJ6 = 2131362814;

    /**
     * resUpperK4 is 18 above resUpperJ4 and opens an unbroken run: resUpperK4 through resUpperZ4
     * take the sixteen consecutive values 2131362694 to 2131362709.
     */
    public final static int resUpperK = 2131361921;
    public final static int resUpperK0 = 2131362036;
    public final static int resUpperK1 = 2131362227;
    public final static int resUpperK2 = 2131362425;
    public final static int resUpperK3 = 2131362504;
    public final static int resUpperK4 = 2131362694;
    public final static int resUpperK5 = 2131362752;
    public final static int resUpperK6 = 2131362815;

    /**
     * All eight resUpperL values are exactly one above their resUpperK counterparts, so no free
     * integer lies between the K and L value at any suffix.
     */
    public final static int resUpperL = 2131361922;
    public final static int resUpperL0 = 2131362037;
    public final static int resUpperL1 = 2131362228;
    public final static int resUpperL2 = 2131362426;
    public final static int resUpperL3 = 2131362505;
    public final static int resUpperL4 = 2131362695;
    public final static int resUpperL5 = 2131362753;
    public final static int resUpperL6 = 2131362816;

    /**
     * resUpperM1 is 10 above resUpperL1 (2131362238 - 2131362228); every other M value follows L
     * by exactly 1.
     */
    public final static int resUpperM = 2131361923;
    public final static int resUpperM0 = 2131362038;
    public final static int resUpperM1 = 2131362238;
    public final static int resUpperM2 = 2131362427;
    public final static int resUpperM3 = 2131362506;
    public final static int resUpperM4 = 2131362696;
    public final static int resUpperM5 = 2131362754;
    public final static int resUpperM6 = 2131362817;

    /**
     * resUpperN1 and resUpperN6 are 2 above resUpperM1 and resUpperM6; the remaining six N values
     * follow M by 1.
     */
    public final static int resUpperN = 2131361924;
    public final static int resUpperN0 = 2131362039;
    public final static int resUpperN1 = 2131362240;
    public final static int resUpperN2 = 2131362428;
    public final static int resUpperN3 = 2131362507;
    public final static int resUpperN4 = 2131362697;
    public final static int resUpperN5 = 2131362755;
    public final static int resUpperN6 = 2131362819;

    /**
     * resUpperO6 stands 9 above resUpperN6 (2131362828 - 2131362819), and resUpperO1 stands 2
     * above N1; the others step by 1.
     */
    public final static int resUpperO = 2131361925;
    public final static int resUpperO0 = 2131362040;
    public final static int resUpperO1 = 2131362242;
    public final static int resUpperO2 = 2131362429;
    public final static int resUpperO3 = 2131362508;
    public final static int resUpperO4 = 2131362698;
    public final static int resUpperO5 = 2131362756;
    public final static int resUpperO6 = 2131362828;

    /**
     * Every resUpperP value is one above its resUpperO counterpart; resUpperP6, at 2131362829, is
     * the largest value in the class.
     */
    public final static int resUpperP = 2131361926;
    public final static int resUpperP0 = 2131362041;
    public final static int resUpperP1 = 2131362243;
    public final static int resUpperP2 = 2131362430;
    public final static int resUpperP3 = 2131362509;
    public final static int resUpperP4 = 2131362699;
    public final static int resUpperP5 = 2131362757;
    public final static int resUpperP6 = 2131362829;

    /**
     * From resUpperQ through resUpperZ each stem has seven members, the bare name plus suffixes 0
     * to 5, with no suffix 6. All seven Q values are one above their P counterparts.
     */
    public final static int resUpperQ = 2131361927;
    public final static int resUpperQ0 = 2131362042;
    public final static int resUpperQ1 = 2131362244;
    public final static int resUpperQ2 = 2131362431;
    public final static int resUpperQ3 = 2131362510;
    public final static int resUpperQ4 = 2131362700;
    public final static int resUpperQ5 = 2131362758;

    /**
     * resUpperR3 is 15 above resUpperQ3 (2131362525 - 2131362510) and resUpperR2 is 2 above Q2;
     * the other R values step by 1.
     */
    public final static int resUpperR = 2131361928;
    public final static int resUpperR0 = 2131362043;
    public final static int resUpperR1 = 2131362245;
    public final static int resUpperR2 = 2131362433;
    public final static int resUpperR3 = 2131362525;
    public final static int resUpperR4 = 2131362701;
    public final static int resUpperR5 = 2131362759;

    /**
     * All seven resUpperS values sit exactly one above their resUpperR counterparts.
     */
    public final static int resUpperS = 2131361929;
    public final static int resUpperS0 = 2131362044;
    public final static int resUpperS1 = 2131362246;
    public final static int resUpperS2 = 2131362434;
    public final static int resUpperS3 = 2131362526;
    public final static int resUpperS4 = 2131362702;
    public final static int resUpperS5 = 2131362760;

    /**
     * resUpperT0 is 8 above resUpperS0 (2131362052 - 2131362044); the other six T values follow S
     * by exactly 1.
     */
    public final static int resUpperT = 2131361930;
    public final static int resUpperT0 = 2131362052;
    public final static int resUpperT1 = 2131362247;
    public final static int resUpperT2 = 2131362435;
    public final static int resUpperT3 = 2131362527;
    public final static int resUpperT4 = 2131362703;
    public final static int resUpperT5 = 2131362761;

    /**
     * resUpperU1 and resUpperU3 are 6 and 11 above resUpperT1 and resUpperT3; the bare name and
     * suffixes 0, 2, 4 and 5 step by 1.
     */
    public final static int resUpperU = 2131361931;
    public final static int resUpperU0 = 2131362053;
    public final static int resUpperU1 = 2131362253;
    public final static int resUpperU2 = 2131362436;
    public final static int resUpperU3 = 2131362538;
    public final static int resUpperU4 = 2131362704;
    public final static int resUpperU5 = 2131362762;

    /**
     * resUpperV is 2 above resUpperU, so no constant here takes 2131361932; every suffixed V value
     * is one above its U counterpart.
     */
    public final static int resUpperV = 2131361933;
    public final static int resUpperV0 = 2131362054;
    public final static int resUpperV1 = 2131362254;
    public final static int resUpperV2 = 2131362437;
    public final static int resUpperV3 = 2131362539;
    public final static int resUpperV4 = 2131362705;
    public final static int resUpperV5 = 2131362763;

    /**
     * resUpperW1 is 2 above resUpperV1, so no constant here takes 2131362255; the other W values
     * step by exactly 1.
     */
    public final static int resUpperW = 2131361934;
    public final static int resUpperW0 = 2131362055;
    public final static int resUpperW1 = 2131362256;
    public final static int resUpperW2 = 2131362438;
    public final static int resUpperW3 = 2131362540;
    public final static int resUpperW4 = 2131362706;
    public final static int resUpperW5 = 2131362764;

    /**
     * resUpperX1 is 21 above resUpperW1 (2131362277 - 2131362256) and resUpperX is 2 above
     * resUpperW; the remaining X values step by 1.
     */
    public final static int resUpperX = 2131361936;
    public final static int resUpperX0 = 2131362056;
    public final static int resUpperX1 = 2131362277;
    public final static int resUpperX2 = 2131362439;
    public final static int resUpperX3 = 2131362541;
    public final static int resUpperX4 = 2131362707;
    public final static int resUpperX5 = 2131362765;

    /**
     * resUpperY0 is 17 above resUpperX0 (2131362073 - 2131362056), and the other Y values follow X
     * by exactly 1. resUpperA5 through resUpperY5 form a run of 25 consecutive values, 2131362742
     * to 2131362766.
     */
    public final static int resUpperY = 2131361937;
    public final static int resUpperY0 = 2131362073;
    public final static int resUpperY1 = 2131362278;
    public final static int resUpperY2 = 2131362440;
    public final static int resUpperY3 = 2131362542;
    public final static int resUpperY4 = 2131362708;
    public final static int resUpperY5 = 2131362766;

    /**
     * Each resUpperZ value is the largest resUpper value at its suffix, and the next suffix level
     * usually begins one above it, as resLowerA0 = resUpperZ + 1 shows. resLowerA5 is the
     * exception, at 2 above resUpperZ4. resUpperZ0 is 12 above Y0 and resUpperZ5 is 2 above Y5.
     */
    public final static int resUpperZ = 2131361938;
    public final static int resUpperZ0 = 2131362085;
    public final static int resUpperZ1 = 2131362279;
    public final static int resUpperZ2 = 2131362441;
    public final static int resUpperZ3 = 2131362543;
    public final static int resUpperZ4 = 2131362709;
    public final static int resUpperZ5 = 2131362768;

    /**
     * resLowerA, at 2131361806, is the smallest value in the class. resLowerA0 to resLowerA6 each
     * open their suffix level, one above the resUpperZ value of the level before, except
     * resLowerA5, which is two above resUpperZ4.
     */
    public final static int resLowerA = 2131361806;
    public final static int resLowerA0 = 2131361939;
    public final static int resLowerA1 = 2131362086;
    public final static int resLowerA2 = 2131362280;
    public final static int resLowerA3 = 2131362442;
    public final static int resLowerA4 = 2131362544;
    public final static int resLowerA5 = 2131362711;
    public final static int resLowerA6 = 2131362769;

    /**
     * resLowerB2 is 11 above resLowerA2 (2131362291 - 2131362280), resLowerB6 is 7 above A6, and
     * resLowerB4 is 2 above A4; the rest step by 1.
     */
    public final static int resLowerB = 2131361807;
    public final static int resLowerB0 = 2131361940;
    public final static int resLowerB1 = 2131362087;
    public final static int resLowerB2 = 2131362291;
    public final static int resLowerB3 = 2131362443;
    public final static int resLowerB4 = 2131362546;
    public final static int resLowerB5 = 2131362712;
    public final static int resLowerB6 = 2131362776;

    /**
     * resLowerC0 is 6 above resLowerB0, and resLowerC2 and resLowerC4 are each 2 above their B
     * counterparts; the other five step by 1.
     */
    public final static int resLowerC = 2131361808;
    public final static int resLowerC0 = 2131361946;
    public final static int resLowerC1 = 2131362088;
    public final static int resLowerC2 = 2131362293;
    public final static int resLowerC3 = 2131362444;
    public final static int resLowerC4 = 2131362548;
    public final static int resLowerC5 = 2131362713;
    public final static int resLowerC6 = 2131362777;

    /**
     * resLowerD0 is 13 above resLowerC0 (2131361959 - 2131361946) and resLowerD4 is 2 above C4;
     * the other six D values step by 1.
     */
    public final static int resLowerD = 2131361809;
    public final static int resLowerD0 = 2131361959;
    public final static int resLowerD1 = 2131362089;
    public final static int resLowerD2 = 2131362294;
    public final static int resLowerD3 = 2131362445;
    public final static int resLowerD4 = 2131362550;
    public final static int resLowerD5 = 2131362714;
    public final static int resLowerD6 = 2131362778;

    /**
     * Only resLowerE3 departs from the one-step pattern against resLowerD, being 2 above
     * resLowerD3, so no constant here takes 2131362446.
     */
    public final static int resLowerE = 2131361810;
    public final static int resLowerE0 = 2131361960;
    public final static int resLowerE1 = 2131362090;
    public final static int resLowerE2 = 2131362295;
    public final static int resLowerE3 = 2131362447;
    public final static int resLowerE4 = 2131362551;
    public final static int resLowerE5 = 2131362715;
    public final static int resLowerE6 = 2131362779;

    /**
     * All eight resLowerF values are exactly one above their resLowerE counterparts.
     */
    public final static int resLowerF = 2131361811;
    public final static int resLowerF0 = 2131361961;
    public final static int resLowerF1 = 2131362091;
    public final static int resLowerF2 = 2131362296;
    public final static int resLowerF3 = 2131362448;
    public final static int resLowerF4 = 2131362552;
    public final static int resLowerF5 = 2131362716;
    public final static int resLowerF6 = 2131362780;

    /**
     * resLowerG2 is 7 above resLowerF2 (2131362303 - 2131362296); every other G value follows F by
     * exactly 1.
     */
    public final static int resLowerG = 2131361812;
    public final static int resLowerG0 = 2131361962;
    public final static int resLowerG1 = 2131362092;
    public final static int resLowerG2 = 2131362303;
    public final static int resLowerG3 = 2131362449;
    public final static int resLowerG4 = 2131362553;
    public final static int resLowerG5 = 2131362717;
    public final static int resLowerG6 = 2131362781;

    /**
     * All eight resLowerH values are one above their resLowerG counterparts.
     */
    public final static int resLowerH = 2131361813;
    public final static int resLowerH0 = 2131361963;
    public final static int resLowerH1 = 2131362093;
    public final static int resLowerH2 = 2131362304;
    public final static int resLowerH3 = 2131362450;
    public final static int resLowerH4 = 2131362554;
    public final static int resLowerH5 = 2131362718;
    public final static int resLowerH6 = 2131362782;

    public final static int resLowerI = 2131361814;
    public final static int resLowerI0 = 2131361964;
    public final static int resLowerI1 = 2131362094;
    public final static int resLowerI2 = 2131362305;
    public final static int resLowerI3 = 2131362452;
    public final static int resLowerI4 = 2131362555;
    public final static int resLowerI5 = 2131362719;
    public final static int resLowerI6 = 2131362783;

    /**
     * Each resLowerJ value is one above its resLowerI counterpart.
     */
    public final static int resLowerJ = 2131361815;
    public final static int resLowerJ0 = 2131361965;
    public final static int resLowerJ1 = 2131362095;
    public final static int resLowerJ2 = 2131362306;
    public final static int resLowerJ3 = 2131362453;
    public final static int resLowerJ4 = 2131362556;
    public final static int resLowerJ5 = 2131362720;
    public final static int resLowerJ6 = 2131362784;

    /**
     * Each resLowerK value is one above its resLowerJ counterpart, continuing the run of single
     * steps.
     */
    public final static int resLowerK = 2131361816;
    public final static int resLowerK0 = 2131361966;
    public final static int resLowerK1 = 2131362096;
    public final static int resLowerK2 = 2131362307;
    public final static int resLowerK3 = 2131362454;
    public final static int resLowerK4 = 2131362557;
    public final static int resLowerK5 = 2131362721;
    public final static int resLowerK6 = 2131362785;

    /**
     * resLowerL values again follow resLowerK by exactly 1 at every suffix.
     */
    public final static int resLowerL = 2131361817;
    public final static int resLowerL0 = 2131361967;
    public final static int resLowerL1 = 2131362097;
    public final static int resLowerL2 = 2131362308;
    public final static int resLowerL3 = 2131362455;
    public final static int resLowerL4 = 2131362558;
    public final static int resLowerL5 = 2131362722;
    public final static int resLowerL6 = 2131362786;

    /**
     * resLowerM values follow resLowerL by 1 at every suffix, and resLowerD4 through resLowerN4
     * run consecutively from 2131362550 to 2131362560.
     */
    public final static int resLowerM = 2131361818;
    public final static int resLowerM0 = 2131361968;
    public final static int resLowerM1 = 2131362098;
    public final static int resLowerM2 = 2131362309;
    public final static int resLowerM3 = 2131362456;
    public final static int resLowerM4 = 2131362559;
    public final static int resLowerM5 = 2131362723;
    public final static int resLowerM6 = 2131362787;

    /**
     * resLowerN2 is 3 above resLowerM2 (2131362312 - 2131362309); the other seven N values follow
     * M by 1.
     */
    public final static int resLowerN = 2131361819;
    public final static int resLowerN0 = 2131361969;
    public final static int resLowerN1 = 2131362099;
    public final static int resLowerN2 = 2131362312;
    public final static int resLowerN3 = 2131362457;
    public final static int resLowerN4 = 2131362560;
    public final static int resLowerN5 = 2131362724;
    public final static int resLowerN6 = 2131362788;

    /**
     * resLowerO3 and resLowerO4 are each 2 above their resLowerN counterparts; the other six O
     * values step by 1.
     */
    public final static int resLowerO = 2131361820;
    public final static int resLowerO0 = 2131361970;
    public final static int resLowerO1 = 2131362100;
    public final static int resLowerO2 = 2131362313;
    public final static int resLowerO3 = 2131362459;
    public final static int resLowerO4 = 2131362562;
    public final static int resLowerO5 = 2131362725;
    public final static int resLowerO6 = 2131362789;

    /**
     * resLowerP1 and resLowerP4 are each 3 above their resLowerO counterparts; the other six P
     * values step by 1.
     */
    public final static int resLowerP = 2131361821;
    public final static int resLowerP0 = 2131361971;
    public final static int resLowerP1 = 2131362103;
    public final static int resLowerP2 = 2131362314;
    public final static int resLowerP3 = 2131362460;
    public final static int resLowerP4 = 2131362565;
    public final static int resLowerP5 = 2131362726;
    public final static int resLowerP6 = 2131362790;

    /**
     * resLowerQ4 is 7 above resLowerP4 (2131362572 - 2131362565), and resLowerQ0 and resLowerQ1
     * are 3 above P0 and P1; the rest step by 1.
     */
    public final static int resLowerQ = 2131361822;
    public final static int resLowerQ0 = 2131361974;
    public final static int resLowerQ1 = 2131362106;
    public final static int resLowerQ2 = 2131362315;
    public final static int resLowerQ3 = 2131362461;
    public final static int resLowerQ4 = 2131362572;
    public final static int resLowerQ5 = 2131362727;
    public final static int resLowerQ6 = 2131362791;

    /**
     * resLowerR2 is 60 above resLowerQ2 (2131362375 - 2131362315), resLowerR1 is 12 above Q1, and
     * resLowerR4 is 2 above Q4; the other R values step by 1.
     */
    public final static int resLowerR = 2131361823;
    public final static int resLowerR0 = 2131361975;
    public final static int resLowerR1 = 2131362118;
    public final static int resLowerR2 = 2131362375;
    public final static int resLowerR3 = 2131362462;
    public final static int resLowerR4 = 2131362574;
    public final static int resLowerR5 = 2131362728;
    public final static int resLowerR6 = 2131362792;

    /**
     * resLowerS2 is 2 above resLowerR2 and resLowerS4 is 4 above R4; the other S values follow R
     * by 1.
     */
    public final static int resLowerS = 2131361824;
    public final static int resLowerS0 = 2131361976;
    public final static int resLowerS1 = 2131362119;
    public final static int resLowerS2 = 2131362377;
    public final static int resLowerS3 = 2131362463;
    public final static int resLowerS4 = 2131362578;
    public final static int resLowerS5 = 2131362729;
    public final static int resLowerS6 = 2131362793;

    /**
     * resLowerT2 is 25 above resLowerS2 (2131362402 - 2131362377). The bare names resLowerA to
     * resLowerT fill the 20 consecutive integers 2131361806 to 2131361825.
     */
    public final static int resLowerT = 2131361825;
    public final static int resLowerT0 = 2131361977;
    public final static int resLowerT1 = 2131362120;
    public final static int resLowerT2 = 2131362402;
    public final static int resLowerT3 = 2131362464;
    public final static int resLowerT4 = 2131362579;
    public final static int resLowerT5 = 2131362730;
    public final static int resLowerT6 = 2131362794;

    /**
     * resLowerU is 61 above resLowerT (2131361886 - 2131361825). resLowerU2 and resLowerU3 are 2
     * above their T counterparts and resLowerU4 is 8 above.
     */
    public final static int resLowerU = 2131361886;
    public final static int resLowerU0 = 2131361978;
    public final static int resLowerU1 = 2131362121;
    public final static int resLowerU2 = 2131362404;
    public final static int resLowerU3 = 2131362466;
    public final static int resLowerU4 = 2131362587;
    public final static int resLowerU5 = 2131362731;
    public final static int resLowerU6 = 2131362795;

    /**
     * resLowerV1 is 71 above resLowerU1 (2131362192 - 2131362121) and resLowerV3 is 10 above U3.
     * resLowerV0 steps by 5, V2 and V5 by 2, and the rest by 1.
     */
    public final static int resLowerV = 2131361887;
    public final static int resLowerV0 = 2131361983;
    public final static int resLowerV1 = 2131362192;
    public final static int resLowerV2 = 2131362406;
    public final static int resLowerV3 = 2131362476;
    public final static int resLowerV4 = 2131362588;
    public final static int resLowerV5 = 2131362733;
    public final static int resLowerV6 = 2131362796;

    /**
     * resLowerW4 and resLowerW5 are each 2 above their resLowerV counterparts; the other six W
     * values step by 1.
     */
    public final static int resLowerW = 2131361888;
    public final static int resLowerW0 = 2131361984;
    public final static int resLowerW1 = 2131362193;
    public final static int resLowerW2 = 2131362407;
    public final static int resLowerW3 = 2131362477;
    public final static int resLowerW4 = 2131362590;
    public final static int resLowerW5 = 2131362735;
    public final static int resLowerW6 = 2131362797;

    /**
     * resLowerX4 is 5 above resLowerW4 and resLowerX5 is 3 above W5; the other X values follow W
     * by 1.
     */
    public final static int resLowerX = 2131361889;
    public final static int resLowerX0 = 2131361985;
    public final static int resLowerX1 = 2131362194;
    public final static int resLowerX2 = 2131362408;
    public final static int resLowerX3 = 2131362478;
    public final static int resLowerX4 = 2131362595;
    public final static int resLowerX5 = 2131362738;
    public final static int resLowerX6 = 2131362798;

    /**
     * resLowerY, resLowerY2 and resLowerY5 are each 2 above their resLowerX counterparts; the
     * other five Y values step by 1.
     */
    public final static int resLowerY = 2131361891;
    public final static int resLowerY0 = 2131361986;
    public final static int resLowerY1 = 2131362195;
    public final static int resLowerY2 = 2131362410;
    public final static int resLowerY3 = 2131362479;
    public final static int resLowerY4 = 2131362596;
    public final static int resLowerY5 = 2131362740;
    public final static int resLowerY6 = 2131362799;

    /**
     * Each resLowerZ value is the largest resLower value at its suffix. resLowerZ1 is 17 above Y1
     * and the bare name is 4 above resLowerY, while resLowerB6 through resLowerZ6 fill the 25
     * integers 2131362776 to 2131362800.
     */
    public final static int resLowerZ = 2131361895;
    public final static int resLowerZ0 = 2131361988;
    public final static int resLowerZ1 = 2131362212;
    public final static int resLowerZ2 = 2131362411;
    public final static int resLowerZ3 = 2131362480;
    public final static int resLowerZ4 = 2131362597;
    public final static int resLowerZ5 = 2131362741;
    public final static int resLowerZ6 = 2131362800;
}

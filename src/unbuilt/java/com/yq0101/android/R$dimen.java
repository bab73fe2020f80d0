/*
 * Holds integer handles for dimension resources, which code elsewhere passes to Android's
 * Resources lookups, such as getDimension or getDimensionPixelSize, to get an actual size. The
 * sizes are not stored here; only the handles are. Nothing is computed, and there is no required
 * call order. Callers read the public static fields directly, and the class is never instantiated.
 * Most fields belong to a large dp_ group, followed by a few single entries, a short sp_ group and
 * two nb_ entries.
 */
package com.yq0101.android;

/**
 * The class is final and its only constructor is private, so it acts purely as a namespace for
 * static fields. Callers write R$dimen.dp_16 and never hold an instance. The fields are not
 * declared final, so none of them is a compile-time constant expression. They cannot appear as
 * case labels in a switch statement, and each use reads the field at run time instead of having
 * its value inlined.
 */
public final class R$dimen {
    /**
     * Handles in the dp_ group follow the string order of their names, not their numeric order.
     * Because the names are compared character by character, dp_0 gets 0x7f0700ba, the lowest
     * handle in the group. Any new dp_ name would land in that sorted sequence rather than at the
     * end.
     */
    public static int dp_0=0x7f0700ba;
    /**
     * This name sorts after dp_0, because dp_0 is a prefix of it, and before dp_1, because 0 is
     * less than 1 at the fourth character. Its handle, 0x7f0700bb, therefore sits between
     * 0x7f0700ba and 0x7f0700bc.
     */
    public static int dp_0_5=0x7f0700bb;
    public static int dp_1=0x7f0700bc;
    /**
     * The handle here jumps from dp_1's 0x7f0700bc to 0x7f07012b. All names beginning dp_1 that
     * are longer than dp_1 sort in between, from dp_10 through dp_199. As a check, dp_199 holds
     * 0x7f07012a, which is one below this value.
     */
    public static int dp_2=0x7f07012b;
    public static int dp_3=0x7f07019a;
    public static int dp_4=0x7f070209;
    public static int dp_5=0x7f070278;
    public static int dp_6=0x7f070284;
    public static int dp_7=0x7f070290;
    public static int dp_8=0x7f07029b;
    public static int dp_9=0x7f0702a7;
    /**
     * Under string order, dp_10 directly follows dp_1 (0x7f0700bc -> 0x7f0700bd). It is followed
     * by dp_100 at 0x7f0700be, not by dp_11.
     */
    public static int dp_10=0x7f0700bd;
    /**
     * dp_11 is 0x7f0700c8, one above dp_109 (0x7f0700c7). The ten names dp_100 to dp_109 sort
     * between dp_10 and dp_11 and take the handles in that gap.
     */
    public static int dp_11=0x7f0700c8;
    public static int dp_12=0x7f0700d3;
    public static int dp_13=0x7f0700de;
    public static int dp_14=0x7f0700e9;
    public static int dp_15=0x7f0700f4;
    public static int dp_16=0x7f0700ff;
    public static int dp_17=0x7f07010a;
    public static int dp_18=0x7f070115;
    public static int dp_19=0x7f070120;
    public static int dp_20=0x7f07012c;
    public static int dp_21=0x7f070137;
    public static int dp_22=0x7f070142;
    public static int dp_23=0x7f07014d;
    public static int dp_24=0x7f070158;
    public static int dp_25=0x7f070163;
    public static int dp_26=0x7f07016e;
    public static int dp_27=0x7f070179;
    public static int dp_28=0x7f070184;
    public static int dp_29=0x7f07018f;
    public static int dp_30=0x7f07019b;
    public static int dp_31=0x7f0701a6;
    public static int dp_32=0x7f0701b1;
    public static int dp_33=0x7f0701bc;
    public static int dp_34=0x7f0701c7;
    public static int dp_35=0x7f0701d2;
    public static int dp_36=0x7f0701dd;
    public static int dp_37=0x7f0701e8;
    public static int dp_38=0x7f0701f3;
    public static int dp_39=0x7f0701fe;
    public static int dp_40=0x7f07020a;
    public static int dp_41=0x7f070215;
    public static int dp_42=0x7f070220;
    public static int dp_43=0x7f07022b;
    public static int dp_44=0x7f070236;
    public static int dp_45=0x7f070241;
    public static int dp_46=0x7f07024c;
    public static int dp_47=0x7f070257;
    public static int dp_48=0x7f070262;
    public static int dp_49=0x7f07026d;
    /**
     * dp_50 holds 0x7f070279. The next handle, 0x7f07027a, belongs to dp_500 (further down), and
     * dp_51 only follows at 0x7f07027b.
     */
    public static int dp_50=0x7f070279;
    /**
     * This is one above dp_500 rather than one above dp_50. The same string-order rule applies
     * that places dp_500 directly after dp_50.
     */
    public static int dp_51=0x7f07027b;
    public static int dp_52=0x7f07027c;
    public static int dp_53=0x7f07027d;
    public static int dp_54=0x7f07027e;
    public static int dp_55=0x7f07027f;
    public static int dp_56=0x7f070280;
    public static int dp_57=0x7f070281;
    public static int dp_58=0x7f070282;
    public static int dp_59=0x7f070283;
    /**
     * dp_60 is 0x7f070285, one above dp_59 (0x7f070284 is dp_6, though, so check: dp_59 is
     * 0x7f070283). The sequence runs dp_59, then dp_6 at 0x7f070284, then dp_60, because dp_6
     * sorts before dp_60.
     */
    public static int dp_60=0x7f070285;
    public static int dp_61=0x7f070286;
    public static int dp_62=0x7f070287;
    public static int dp_63=0x7f070288;
    public static int dp_64=0x7f070289;
    public static int dp_65=0x7f07028a;
    public static int dp_66=0x7f07028b;
    /**
     * This name sorts after dp_66 (0x7f07028b), since dp_66 is its prefix, and before dp_67
     * (0x7f07028d). It therefore takes 0x7f07028c, and dp_67 onward are shifted up by one compared
     * with a plain run.
     */
    public static int dp_666=0x7f07028c;
    /**
     * dp_67 is 0x7f07028d, two above dp_66 rather than one, because dp_666 occupies the handle
     * between them.
     */
    public static int dp_67=0x7f07028d;
    public static int dp_68=0x7f07028e;
    public static int dp_69=0x7f07028f;
    public static int dp_70=0x7f070291;
    public static int dp_71=0x7f070292;
    public static int dp_72=0x7f070293;
    public static int dp_73=0x7f070294;
    public static int dp_74=0x7f070295;
    public static int dp_75=0x7f070296;
    public static int dp_76=0x7f070297;
    public static int dp_77=0x7f070298;
    public static int dp_78=0x7f070299;
    public static int dp_79=0x7f07029a;
    public static int dp_80=0x7f07029c;
    public static int dp_81=0x7f07029d;
    /**
     * Like dp_666, this name sorts between its prefix dp_81 (0x7f07029d) and dp_82 (0x7f07029f),
     * so it holds 0x7f07029e.
     */
    public static int dp_812=0x7f07029e;
    public static int dp_82=0x7f07029f;
    public static int dp_83=0x7f0702a0;
    public static int dp_84=0x7f0702a1;
    public static int dp_85=0x7f0702a2;
    public static int dp_86=0x7f0702a3;
    public static int dp_87=0x7f0702a4;
    public static int dp_88=0x7f0702a5;
    public static int dp_89=0x7f0702a6;
    /**
     * dp_90 is 0x7f0702a8. The entry before it in handle order is dp_9 (0x7f0702a7), not dp_89
     * (0x7f0702a6).
     */
    public static int dp_90=0x7f0702a8;
    public static int dp_91=0x7f0702a9;
    public static int dp_92=0x7f0702aa;
    public static int dp_93=0x7f0702ab;
    public static int dp_94=0x7f0702ac;
    public static int dp_95=0x7f0702ad;
    public static int dp_96=0x7f0702ae;
    public static int dp_97=0x7f0702af;
    public static int dp_98=0x7f0702b0;
    /**
     * dp_99 holds 0x7f0702b1, the highest handle in the dp_ group, because it is the last dp_ name
     * in string order.
     */
    public static int dp_99=0x7f0702b1;
    /**
     * The names dp_100 to dp_109 take consecutive handles 0x7f0700be to 0x7f0700c7. They sit
     * between dp_10 and dp_11, not after dp_99.
     */
    public static int dp_100=0x7f0700be;
    public static int dp_101=0x7f0700bf;
    public static int dp_102=0x7f0700c0;
    public static int dp_103=0x7f0700c1;
    public static int dp_104=0x7f0700c2;
    public static int dp_105=0x7f0700c3;
    public static int dp_106=0x7f0700c4;
    public static int dp_107=0x7f0700c5;
    public static int dp_108=0x7f0700c6;
    public static int dp_109=0x7f0700c7;
    public static int dp_110=0x7f0700c9;
    public static int dp_111=0x7f0700ca;
    public static int dp_112=0x7f0700cb;
    public static int dp_113=0x7f0700cc;
    public static int dp_114=0x7f0700cd;
    public static int dp_115=0x7f0700ce;
    public static int dp_116=0x7f0700cf;
    public static int dp_117=0x7f0700d0;
    public static int dp_118=0x7f0700d1;
    public static int dp_119=0x7f0700d2;
    public static int dp_120=0x7f0700d4;
    public static int dp_121=0x7f0700d5;
    public static int dp_122=0x7f0700d6;
    public static int dp_123=0x7f0700d7;
    public static int dp_124=0x7f0700d8;
    public static int dp_125=0x7f0700d9;
    public static int dp_126=0x7f0700da;
    public static int dp_127=0x7f0700db;
    public static int dp_128=0x7f0700dc;
    public static int dp_129=0x7f0700dd;
    public static int dp_130=0x7f0700df;
    public static int dp_131=0x7f0700e0;
    public static int dp_132=0x7f0700e1;
    public static int dp_133=0x7f0700e2;
    public static int dp_134=0x7f0700e3;
    public static int dp_135=0x7f0700e4;
    public static int dp_136=0x7f0700e5;
    public static int dp_137=0x7f0700e6;
    public static int dp_138=0x7f0700e7;
    public static int dp_139=0x7f0700e8;
    public static int dp_140=0x7f0700ea;
    public static int dp_141=0x7f0700eb;
    public static int dp_142=0x7f0700ec;
    public static int dp_143=0x7f0700ed;
    public static int dp_144=0x7f0700ee;
    public static int dp_145=0x7f0700ef;
    public static int dp_146=0x7f0700f0;
    public static int dp_147=0x7f0700f1;
    public static int dp_148=0x7f0700f2;
    public static int dp_149=0x7f0700f3;
    public static int dp_150=0x7f0700f5;
    public static int dp_151=0x7f0700f6;
    public static int dp_152=0x7f0700f7;
    public static int dp_153=0x7f0700f8;
    public static int dp_154=0x7f0700f9;
    public static int dp_155=0x7f0700fa;
    public static int dp_156=0x7f0700fb;
    public static int dp_157=0x7f0700fc;
    public static int dp_158=0x7f0700fd;
    public static int dp_159=0x7f0700fe;
    public static int dp_160=0x7f070100;
    public static int dp_161=0x7f070101;
    public static int dp_162=0x7f070102;
    public static int dp_163=0x7f070103;
    public static int dp_164=0x7f070104;
    public static int dp_165=0x7f070105;
    public static int dp_166=0x7f070106;
    public static int dp_167=0x7f070107;
    public static int dp_168=0x7f070108;
    public static int dp_169=0x7f070109;
    public static int dp_170=0x7f07010b;
    public static int dp_171=0x7f07010c;
    public static int dp_172=0x7f07010d;
    public static int dp_173=0x7f07010e;
    public static int dp_174=0x7f07010f;
    public static int dp_175=0x7f070110;
    public static int dp_176=0x7f070111;
    public static int dp_177=0x7f070112;
    public static int dp_178=0x7f070113;
    public static int dp_179=0x7f070114;
    public static int dp_180=0x7f070116;
    public static int dp_181=0x7f070117;
    public static int dp_182=0x7f070118;
    public static int dp_183=0x7f070119;
    public static int dp_184=0x7f07011a;
    public static int dp_185=0x7f07011b;
    public static int dp_186=0x7f07011c;
    public static int dp_187=0x7f07011d;
    public static int dp_188=0x7f07011e;
    public static int dp_189=0x7f07011f;
    public static int dp_190=0x7f070121;
    public static int dp_191=0x7f070122;
    public static int dp_192=0x7f070123;
    public static int dp_193=0x7f070124;
    public static int dp_194=0x7f070125;
    public static int dp_195=0x7f070126;
    public static int dp_196=0x7f070127;
    public static int dp_197=0x7f070128;
    public static int dp_198=0x7f070129;
    public static int dp_199=0x7f07012a;
    /**
     * dp_200 is 0x7f07012d. Between it and dp_199 (0x7f07012a) lie dp_2 (0x7f07012b) and dp_20
     * (0x7f07012c).
     */
    public static int dp_200=0x7f07012d;
    public static int dp_201=0x7f07012e;
    public static int dp_202=0x7f07012f;
    public static int dp_203=0x7f070130;
    public static int dp_204=0x7f070131;
    public static int dp_205=0x7f070132;
    public static int dp_206=0x7f070133;
    public static int dp_207=0x7f070134;
    public static int dp_208=0x7f070135;
    public static int dp_209=0x7f070136;
    public static int dp_210=0x7f070138;
    public static int dp_211=0x7f070139;
    public static int dp_212=0x7f07013a;
    public static int dp_213=0x7f07013b;
    public static int dp_214=0x7f07013c;
    public static int dp_215=0x7f07013d;
    public static int dp_216=0x7f07013e;
    public static int dp_217=0x7f07013f;
    public static int dp_218=0x7f070140;
    public static int dp_219=0x7f070141;
    public static int dp_220=0x7f070143;
    public static int dp_221=0x7f070144;
    public static int dp_222=0x7f070145;
    public static int dp_223=0x7f070146;
    public static int dp_224=0x7f070147;
    public static int dp_225=0x7f070148;
    public static int dp_226=0x7f070149;
    public static int dp_227=0x7f07014a;
    public static int dp_228=0x7f07014b;
    public static int dp_229=0x7f07014c;
    public static int dp_230=0x7f07014e;
    public static int dp_231=0x7f07014f;
    public static int dp_232=0x7f070150;
    public static int dp_233=0x7f070151;
    public static int dp_234=0x7f070152;
    public static int dp_235=0x7f070153;
    public static int dp_236=0x7f070154;
    public static int dp_237=0x7f070155;
    public static int dp_238=0x7f070156;
    public static int dp_239=0x7f070157;
    public static int dp_240=0x7f070159;
    public static int dp_241=0x7f07015a;
    public static int dp_242=0x7f07015b;
    public static int dp_243=0x7f07015c;
    public static int dp_244=0x7f07015d;
    public static int dp_245=0x7f07015e;
    public static int dp_246=0x7f07015f;
    public static int dp_247=0x7f070160;
    public static int dp_248=0x7f070161;
    public static int dp_249=0x7f070162;
    public static int dp_250=0x7f070164;
    public static int dp_251=0x7f070165;
    public static int dp_252=0x7f070166;
    public static int dp_253=0x7f070167;
    public static int dp_254=0x7f070168;
    public static int dp_255=0x7f070169;
    public static int dp_256=0x7f07016a;
    public static int dp_257=0x7f07016b;
    public static int dp_258=0x7f07016c;
    public static int dp_259=0x7f07016d;
    public static int dp_260=0x7f07016f;
    public static int dp_261=0x7f070170;
    public static int dp_262=0x7f070171;
    public static int dp_263=0x7f070172;
    public static int dp_264=0x7f070173;
    public static int dp_265=0x7f070174;
    public static int dp_266=0x7f070175;
    public static int dp_267=0x7f070176;
    public static int dp_268=0x7f070177;
    public static int dp_269=0x7f070178;
    public static int dp_270=0x7f07017a;
    public static int dp_271=0x7f07017b;
    public static int dp_272=0x7f07017c;
    public static int dp_273=0x7f07017d;
    public static int dp_274=0x7f07017e;
    public static int dp_275=0x7f07017f;
    public static int dp_276=0x7f070180;
    public static int dp_277=0x7f070181;
    public static int dp_278=0x7f070182;
    public static int dp_279=0x7f070183;
    public static int dp_280=0x7f070185;
    public static int dp_281=0x7f070186;
    public static int dp_282=0x7f070187;
    public static int dp_283=0x7f070188;
    public static int dp_284=0x7f070189;
    public static int dp_285=0x7f07018a;
    public static int dp_286=0x7f07018b;
    public static int dp_287=0x7f07018c;
    public static int dp_288=0x7f07018d;
    public static int dp_289=0x7f07018e;
    public static int dp_290=0x7f070190;
    public static int dp_291=0x7f070191;
    public static int dp_292=0x7f070192;
    public static int dp_293=0x7f070193;
    public static int dp_294=0x7f070194;
    public static int dp_295=0x7f070195;
    public static int dp_296=0x7f070196;
    public static int dp_297=0x7f070197;
    public static int dp_298=0x7f070198;
    public static int dp_299=0x7f070199;
    /**
     * dp_300 is 0x7f07019c, following dp_3 (0x7f07019a) and dp_30 (0x7f07019b). This is the same
     * pattern found at each hundred.
     */
    public static int dp_300=0x7f07019c;
    public static int dp_301=0x7f07019d;
    public static int dp_302=0x7f07019e;
    public static int dp_303=0x7f07019f;
    public static int dp_304=0x7f0701a0;
    public static int dp_305=0x7f0701a1;
    public static int dp_306=0x7f0701a2;
    public static int dp_307=0x7f0701a3;
    public static int dp_308=0x7f0701a4;
    public static int dp_309=0x7f0701a5;
    public static int dp_310=0x7f0701a7;
    public static int dp_311=0x7f0701a8;
    public static int dp_312=0x7f0701a9;
    public static int dp_313=0x7f0701aa;
    public static int dp_314=0x7f0701ab;
    public static int dp_315=0x7f0701ac;
    public static int dp_316=0x7f0701ad;
    public static int dp_317=0x7f0701ae;
    public static int dp_318=0x7f0701af;
    public static int dp_319=0x7f0701b0;
    public static int dp_320=0x7f0701b2;
    public static int dp_321=0x7f0701b3;
    public static int dp_322=0x7f0701b4;
    public static int dp_323=0x7f0701b5;
    public static int dp_324=0x7f0701b6;
    public static int dp_325=0x7f0701b7;
    public static int dp_326=0x7f0701b8;
    public static int dp_327=0x7f0701b9;
    public static int dp_328=0x7f0701ba;
    public static int dp_329=0x7f0701bb;
    public static int dp_330=0x7f0701bd;
    public static int dp_331=0x7f0701be;
    public static int dp_332=0x7f0701bf;
    public static int dp_333=0x7f0701c0;
    public static int dp_334=0x7f0701c1;
    public static int dp_335=0x7f0701c2;
    public static int dp_336=0x7f0701c3;
    public static int dp_337=0x7f0701c4;
    public static int dp_338=0x7f0701c5;
    public static int dp_339=0x7f0701c6;
    public static int dp_340=0x7f0701c8;
    public static int dp_341=0x7f0701c9;
    public static int dp_342=0x7f0701ca;
    public static int dp_343=0x7f0701cb;
    public static int dp_344=0x7f0701cc;
    public static int dp_345=0x7f0701cd;
    public static int dp_346=0x7f0701ce;
    public static int dp_347=0x7f0701cf;
    public static int dp_348=0x7f0701d0;
    public static int dp_349=0x7f0701d1;
    public static int dp_350=0x7f0701d3;
    public static int dp_351=0x7f0701d4;
    public static int dp_352=0x7f0701d5;
    public static int dp_353=0x7f0701d6;
    public static int dp_354=0x7f0701d7;
    public static int dp_355=0x7f0701d8;
    public static int dp_356=0x7f0701d9;
    public static int dp_357=0x7f0701da;
    public static int dp_358=0x7f0701db;
    public static int dp_359=0x7f0701dc;
    public static int dp_360=0x7f0701de;
    public static int dp_361=0x7f0701df;
    public static int dp_362=0x7f0701e0;
    public static int dp_363=0x7f0701e1;
    public static int dp_364=0x7f0701e2;
    public static int dp_365=0x7f0701e3;
    public static int dp_366=0x7f0701e4;
    public static int dp_367=0x7f0701e5;
    public static int dp_368=0x7f0701e6;
    public static int dp_369=0x7f0701e7;
    public static int dp_370=0x7f0701e9;
    public static int dp_371=0x7f0701ea;
    public static int dp_372=0x7f0701eb;
    public static int dp_373=0x7f0701ec;
    public static int dp_374=0x7f0701ed;
    public static int dp_375=0x7f0701ee;
    public static int dp_376=0x7f0701ef;
    public static int dp_377=0x7f0701f0;
    public static int dp_378=0x7f0701f1;
    public static int dp_379=0x7f0701f2;
    public static int dp_380=0x7f0701f4;
    public static int dp_381=0x7f0701f5;
    public static int dp_382=0x7f0701f6;
    public static int dp_383=0x7f0701f7;
    public static int dp_384=0x7f0701f8;
    public static int dp_385=0x7f0701f9;
    public static int dp_386=0x7f0701fa;
    public static int dp_387=0x7f0701fb;
    public static int dp_388=0x7f0701fc;
    public static int dp_389=0x7f0701fd;
    public static int dp_390=0x7f0701ff;
    public static int dp_391=0x7f070200;
    public static int dp_392=0x7f070201;
    public static int dp_393=0x7f070202;
    public static int dp_394=0x7f070203;
    public static int dp_395=0x7f070204;
    public static int dp_396=0x7f070205;
    public static int dp_397=0x7f070206;
    public static int dp_398=0x7f070207;
    public static int dp_399=0x7f070208;
    /**
     * dp_400 is 0x7f07020b, after dp_4 (0x7f070209) and dp_40 (0x7f07020a).
     */
    public static int dp_400=0x7f07020b;
    public static int dp_401=0x7f07020c;
    public static int dp_402=0x7f07020d;
    public static int dp_403=0x7f07020e;
    public static int dp_404=0x7f07020f;
    public static int dp_405=0x7f070210;
    public static int dp_406=0x7f070211;
    public static int dp_407=0x7f070212;
    public static int dp_408=0x7f070213;
    public static int dp_409=0x7f070214;
    public static int dp_410=0x7f070216;
    public static int dp_411=0x7f070217;
    public static int dp_412=0x7f070218;
    public static int dp_413=0x7f070219;
    public static int dp_414=0x7f07021a;
    public static int dp_415=0x7f07021b;
    public static int dp_416=0x7f07021c;
    public static int dp_417=0x7f07021d;
    public static int dp_418=0x7f07021e;
    public static int dp_419=0x7f07021f;
    public static int dp_420=0x7f070221;
    public static int dp_421=0x7f070222;
    public static int dp_422=0x7f070223;
    public static int dp_423=0x7f070224;
    public static int dp_424=0x7f070225;
    public static int dp_425=0x7f070226;
    public static int dp_426=0x7f070227;
    public static int dp_427=0x7f070228;
    public static int dp_428=0x7f070229;
    public static int dp_429=0x7f07022a;
    public static int dp_430=0x7f07022c;
    public static int dp_431=0x7f07022d;
    public static int dp_432=0x7f07022e;
    public static int dp_433=0x7f07022f;
    public static int dp_434=0x7f070230;
    public static int dp_435=0x7f070231;
    public static int dp_436=0x7f070232;
    public static int dp_437=0x7f070233;
    public static int dp_438=0x7f070234;
    public static int dp_439=0x7f070235;
    public static int dp_440=0x7f070237;
    public static int dp_441=0x7f070238;
    public static int dp_442=0x7f070239;
    public static int dp_443=0x7f07023a;
    public static int dp_444=0x7f07023b;
    public static int dp_445=0x7f07023c;
    public static int dp_446=0x7f07023d;
    public static int dp_447=0x7f07023e;
    public static int dp_448=0x7f07023f;
    public static int dp_449=0x7f070240;
    public static int dp_450=0x7f070242;
    public static int dp_451=0x7f070243;
    public static int dp_452=0x7f070244;
    public static int dp_453=0x7f070245;
    public static int dp_454=0x7f070246;
    public static int dp_455=0x7f070247;
    public static int dp_456=0x7f070248;
    public static int dp_457=0x7f070249;
    public static int dp_458=0x7f07024a;
    public static int dp_459=0x7f07024b;
    public static int dp_460=0x7f07024d;
    public static int dp_461=0x7f07024e;
    public static int dp_462=0x7f07024f;
    public static int dp_463=0x7f070250;
    public static int dp_464=0x7f070251;
    public static int dp_465=0x7f070252;
    public static int dp_466=0x7f070253;
    public static int dp_467=0x7f070254;
    public static int dp_468=0x7f070255;
    public static int dp_469=0x7f070256;
    public static int dp_470=0x7f070258;
    public static int dp_471=0x7f070259;
    public static int dp_472=0x7f07025a;
    public static int dp_473=0x7f07025b;
    public static int dp_474=0x7f07025c;
    public static int dp_475=0x7f07025d;
    public static int dp_476=0x7f07025e;
    public static int dp_477=0x7f07025f;
    public static int dp_478=0x7f070260;
    public static int dp_479=0x7f070261;
    public static int dp_480=0x7f070263;
    public static int dp_481=0x7f070264;
    public static int dp_482=0x7f070265;
    public static int dp_483=0x7f070266;
    public static int dp_484=0x7f070267;
    public static int dp_485=0x7f070268;
    public static int dp_486=0x7f070269;
    public static int dp_487=0x7f07026a;
    public static int dp_488=0x7f07026b;
    public static int dp_489=0x7f07026c;
    public static int dp_490=0x7f07026e;
    public static int dp_491=0x7f07026f;
    public static int dp_492=0x7f070270;
    public static int dp_493=0x7f070271;
    public static int dp_494=0x7f070272;
    public static int dp_495=0x7f070273;
    public static int dp_496=0x7f070274;
    public static int dp_497=0x7f070275;
    public static int dp_498=0x7f070276;
    public static int dp_499=0x7f070277;
    /**
     * dp_500 holds 0x7f07027a. That is three above dp_499 (0x7f070277) and directly above dp_50
     * (0x7f070279), because it sorts right after dp_50 and before dp_51.
     */
    public static int dp_500=0x7f07027a;

    /**
     * This handle and the next stand outside the dp_ group. Their values are not adjacent to any
     * dp_ handle, so they follow no sequence shown here. They are used the same way, as arguments
     * to a Resources dimension lookup.
     */
    public static int line_height=0x7f0702f1;
    public static int preference_category_padding_start=0x7f070669;

    /**
     * The sp_ group takes consecutive handles 0x7f070673 to 0x7f070681, in the string order of its
     * names. sp_10 comes first, and sp_34 comes last at 0x7f070681.
     */
    public static int sp_10=0x7f070673;
    public static int sp_11=0x7f070674;
    public static int sp_12=0x7f070675;
    public static int sp_13=0x7f070676;
    public static int sp_14=0x7f070677;
    public static int sp_15=0x7f070678;
    public static int sp_16=0x7f070679;
    public static int sp_17=0x7f07067a;
    public static int sp_18=0x7f07067b;
    /**
     * After sp_18 (0x7f07067b) the next handle goes to sp_20 (0x7f07067c). There is no sp_19
     * field, so code naming R$dimen.sp_19 will not compile.
     */
    public static int sp_20=0x7f07067c;
    public static int sp_21=0x7f07067d;
    public static int sp_22=0x7f07067e;
    /**
     * There are no fields for sizes such as sp_23, sp_25 or sp_30. Only the fifteen sp_ names
     * declared here can be referenced.
     */
    public static int sp_24=0x7f07067f;
    public static int sp_28=0x7f070680;
    public static int sp_34=0x7f070681;

    /**
     * These two fields take consecutive handles, 0x7f070657 and 0x7f070658, in the string order of
     * their names. Like the other single entries, they are read directly by callers.
     */
    public static int nb_read_setting_btn_height=0x7f070657;
    public static int nb_read_setting_divider=0x7f070658;

    /**
     * This private constructor keeps other classes from creating instances, since every member is
     * a static field. Because it is the only constructor, the class cannot be instantiated from
     * outside.
     */
    private R$dimen() {
    }
}

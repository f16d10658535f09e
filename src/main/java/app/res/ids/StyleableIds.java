/*
 * Pairs int arrays of attribute ids with int constants that give positions inside them, so a
 * caller can read arrays[index] by name instead of by a bare number. Nothing is computed: every
 * member is a compile-time constant or an array literal. The same id can sit at different
 * positions in different arrays, so an index constant is right only for its own array and must not
 * be borrowed for another. Every array lists its ids in ascending order. As a result, the id that
 * names an array is also its smallest, and ids below 0x7f030000 always come before those at or
 * above it.
 */
package app.res.ids;

/**
 * Attribute id arrays and the positions of attributes within them. Each array is named after its
 * first attribute id, with its size added where two arrays start with the same id; each index
 * constant is named after the array it points into.
 */
public final class StyleableIds {
  /**
   * An index constant is a plain zero-based position: the value 1 selects 16842948, the second
   * entry of attrs010100afSize9. Constants exist for all nine positions, 0 to 8, of that array.
   */
  public static final int attrs010100afSize9Index1 = 1;

  /**
   * The value 2 is the last valid position in the three-entry attrs01010176 and selects
   * 2130903279. A value of 3 or more would fall outside that array.
   */
  public static final int attrs01010176Index2 = 2;

  /**
   * In attrs01010095, positions 0 to 11 hold ids below 0x7f030000 and positions 12 to 15 hold ids
   * at or above it. This index, 11, is the last of the lower group and selects 16844165.
   */
  public static final int attrs01010095Index11 = 11;

  public static final int attrs01010142Index1 = 1;

  /**
   * Position 7 is the last of the eight entries in attrs010100f2 and selects 2130903314.
   */
  public static final int attrs010100f2Index7 = 7;

  /**
   * The Size suffix matters. Index 0 gives 16842804 in both the 7-entry and 21-entry arrays, but
   * index 1 gives 16843117 in the 7-entry array and 2130903087 in the 21-entry one.
   */
  public static final int attrs01010034Size7Index0 = 0;

  public static final int attrs010100afSize9Index2 = 2;

  public static final int attrs01010095Index12 = 12;

  public static final int attrs010100afSize9Index3 = 3;

  public static final int attrs01010095Index13 = 13;

  public static final int attrs010100afSize9Index4 = 4;

  public static final int attrs7f0300f0Index0 = 0;

  public static final int attrs01010095Index14 = 14;

  /**
   * Selects 2130903218 from the 29-entry array. The same position in the 6-entry array that shares
   * its first id does not exist, because that array stops at index 5.
   */
  public static final int attrs7f030034Size29Index14 = 14;

  public static final int attrs010100afSize9Index5 = 5;

  public static final int attrs7f0300f0Index1 = 1;

  public static final int attrs01010095Index15 = 15;

  /**
   * Position 9 of attrs01010034Size21 selects 2130903183, the last of the run 2130903180 to
   * 2130903183 at positions 6 to 9.
   */
  public static final int attrs01010034Size21Index9 = 9;

  public static final int attrs7f030034Size29Index20 = 20;

  public static final int attrs010100afSize9Index6 = 6;

  public static final int attrs01010034Size7Index1 = 1;

  public static final int attrs010100afSize9Index7 = 7;

  public static final int attrs010100daIndex0 = 0;

  /**
   * Index 0 of attrs010100afSize30 selects 16842927, the same id as index 0 of attrs010100afSize9.
   * The two arrays share no other id, so no other index carries over between them.
   */
  public static final int attrs010100afSize30Index0 = 0;

  public static final int attrs01010057Index0 = 0;

  public static final int attrs010100f2Index4 = 4;

  public static final int attrs01010142Index0 = 0;

  public static final int attrs010100afSize9Index8 = 8;

  public static final int attrs010100daIndex1 = 1;

  public static final int attrs010100afSize30Index2 = 2;

  public static final int attrs01010034Size21Index18 = 18;

  public static final int attrs01010034Size21Index8 = 8;

  public static final int attrs010100daIndex2 = 2;

  public static final int attrs010100afSize30Index3 = 3;

  /**
   * Index 0 resolves to 16842931 both here, in the four-entry array, and in the one-entry
   * attrs010100b3Size1.
   */
  public static final int attrs010100b3Size4Index0 = 0;

  public static final int attrs010100daIndex3 = 3;

  public static final int attrs010100afSize30Index4 = 4;

  public static final int attrs7f030034Size29Index1 = 1;

  public static final int attrs7f030034Size29Index10 = 10;

  public static final int attrs010100b3Size4Index3 = 3;

  public static final int attrs010100daIndex4 = 4;

  public static final int attrs010100afSize30Index5 = 5;

  public static final int attrs01010034Size21Index7 = 7;

  public static final int attrs01010034Size21Index17 = 17;

  public static final int attrs010100daIndex5 = 5;

  public static final int attrs010100afSize30Index6 = 6;

  public static final int attrs7f030034Size29Index2 = 2;

  /**
   * The id 2130903217 sits at position 3 in the 6-entry array but at position 13 in the 29-entry
   * array. This shows why an index must match the array it is used with.
   */
  public static final int attrs7f030034Size6Index3 = 3;

  public static final int attrs01010034Size21Index1 = 1;

  /**
   * Indexes 0 and 1 cover both entries of the two-entry attrs010102ac.
   */
  public static final int attrs010102acIndex0 = 0;

  public static final int attrs010100daIndex6 = 6;

  public static final int attrs010100afSize30Index7 = 7;

  public static final int attrs7f030034Size29Index9 = 9;

  public static final int attrs01010057Index1 = 1;

  public static final int attrs01010034Size21Index13 = 13;

  public static final int attrs010102acIndex1 = 1;

  public static final int attrs010100daIndex7 = 7;

  public static final int attrs010100afSize30Index8 = 8;

  public static final int attrs01010034Size21Index2 = 2;

  public static final int attrs7f030034Size29Index0 = 0;

  public static final int attrs010100f2Index0 = 0;

  public static final int attrs01010034Size7Index2 = 2;

  public static final int attrs010100daIndex8 = 8;

  public static final int attrs010100afSize30Index9 = 9;

  /**
   * Indexes 0 to 5 cover all six entries of attrs0101000e.
   */
  public static final int attrs0101000eIndex0 = 0;

  public static final int attrs010100daIndex9 = 9;

  public static final int attrs010100afSize30Index10 = 10;

  public static final int attrs010100f2Index3 = 3;

  public static final int attrs0101000eIndex1 = 1;

  public static final int attrs010100daIndex10 = 10;

  public static final int attrs010100afSize30Index11 = 11;

  public static final int attrs0101000eIndex2 = 2;

  public static final int attrs010100daIndex11 = 11;

  public static final int attrs010100afSize30Index12 = 12;

  public static final int attrs01010034Size7Index5 = 5;

  public static final int attrs7f030034Size29Index15 = 15;

  public static final int attrs0101000eIndex3 = 3;

  public static final int attrs010100daIndex12 = 12;

  public static final int attrs010100afSize30Index13 = 13;

  public static final int attrs0101000eIndex4 = 4;

  public static final int attrs010100daIndex13 = 13;

  public static final int attrs010100afSize30Index14 = 14;

  public static final int attrs01010034Size21Index4 = 4;

  public static final int attrs0101000eIndex5 = 5;

  public static final int attrs010100daIndex14 = 14;

  public static final int attrs010100afSize30Index15 = 15;

  public static final int attrs01010034Size21Index10 = 10;

  public static final int attrs01010034Size21Index6 = 6;

  public static final int attrs7f030034Size6Index5 = 5;

  public static final int attrs010100daIndex15 = 15;

  public static final int attrs010100afSize30Index16 = 16;

  /**
   * Indexes 0 to 22 cover every one of the 23 entries of attrs01010002.
   */
  public static final int attrs01010002Index0 = 0;

  public static final int attrs010100daIndex16 = 16;

  public static final int attrs010100afSize30Index17 = 17;

  public static final int attrs01010002Index1 = 1;

  public static final int attrs010100afSize30Index18 = 18;

  public static final int attrs7f030034Size29Index25 = 25;

  public static final int attrs01010142Index2 = 2;

  public static final int attrs01010002Index2 = 2;

  public static final int attrs010100b2Index0 = 0;

  public static final int attrs010100afSize30Index19 = 19;

  public static final int attrs01010119Index1 = 1;

  public static final int attrs7f030034Size29Index12 = 12;

  public static final int attrs01010002Index3 = 3;

  public static final int attrs010100b2Index1 = 1;

  public static final int attrs010100afSize30Index20 = 20;

  /**
   * Position 114 of the 125-entry attrs01010057 selects 2130903381. The following position, 115,
   * skips to 2130903383 because 2130903382 is not in that array.
   */
  public static final int attrs01010057Index114 = 114;

  public static final int attrs01010002Index4 = 4;

  public static final int attrs010100b2Index2 = 2;

  public static final int attrs010100afSize30Index21 = 21;

  public static final int attrs01010034Size7Index4 = 4;

  public static final int attrs01010034Size21Index3 = 3;

  public static final int attrs7f030034Size29Index22 = 22;

  public static final int attrs01010057Index115 = 115;

  public static final int attrs01010002Index5 = 5;

  public static final int attrs010100b2Index3 = 3;

  public static final int attrs010100afSize30Index22 = 22;

  public static final int attrs01010057Index116 = 116;

  public static final int attrs01010002Index6 = 6;

  public static final int attrs010100b2Index4 = 4;

  public static final int attrs010100afSize30Index23 = 23;

  public static final int attrs010100b3Size1Index0 = 0;

  public static final int attrs01010034Size21Index14 = 14;

  public static final int attrs01010057Index117 = 117;

  public static final int attrs01010002Index7 = 7;

  public static final int attrs010100afSize30Index24 = 24;

  public static final int attrs01010034Size21Index12 = 12;

  public static final int attrs010100f2Index5 = 5;

  public static final int attrs01010119Index3 = 3;

  public static final int attrs01010057Index118 = 118;

  public static final int attrs01010002Index8 = 8;

  public static final int attrs010100afSize30Index25 = 25;

  public static final int attrs01010057Index119 = 119;

  public static final int attrs01010002Index9 = 9;

  public static final int attrs010100afSize30Index26 = 26;

  public static final int attrs0101013fIndex0 = 0;

  public static final int attrs7f030034Size6Index4 = 4;

  public static final int attrs7f03009cIndex1 = 1;

  public static final int attrs7f030034Size29Index26 = 26;

  public static final int attrs01010057Index120 = 120;

  public static final int attrs01010002Index10 = 10;

  public static final int attrs01010124Index0 = 0;

  public static final int attrs010100afSize30Index27 = 27;

  public static final int attrs01010057Index121 = 121;

  public static final int attrs01010002Index11 = 11;

  public static final int attrs01010124Index1 = 1;

  public static final int attrs010100afSize30Index28 = 28;

  public static final int attrs01010057Index122 = 122;

  public static final int attrs01010002Index12 = 12;

  public static final int attrs01010124Index2 = 2;

  public static final int attrs010100afSize30Index29 = 29;

  public static final int attrs7f030034Size29Index27 = 27;

  public static final int attrs7f030034Size29Index13 = 13;

  public static final int attrs7f030034Size29Index3 = 3;

  public static final int attrs01010057Index123 = 123;

  public static final int attrs01010002Index13 = 13;

  public static final int attrs01010124Index3 = 3;

  public static final int attrs01010142Index3 = 3;

  /**
   * Position 124 is the last valid one in attrs01010057 and selects 2130903392. Any value from 125
   * up would fall outside the array.
   */
  public static final int attrs01010057Index124 = 124;

  public static final int attrs01010002Index14 = 14;

  public static final int attrs7f03009cIndex0 = 0;

  public static final int attrs01010124Index4 = 4;

  /**
   * The five-entry attrs01010000 has constants for positions 0 and 4. Position 4, its last,
   * selects 2130903352.
   */
  public static final int attrs01010000Index0 = 0;

  public static final int attrs7f030034Size6Index0 = 0;

  public static final int attrs01010002Index15 = 15;

  public static final int attrs01010124Index5 = 5;

  public static final int attrs01010000Index4 = 4;

  public static final int attrs010100f2Index6 = 6;

  /**
   * Position 0 is the only valid index into the one-entry attrs7f030029.
   */
  public static final int attrs7f030029Index0 = 0;

  public static final int attrs01010002Index16 = 16;

  public static final int attrs01010124Index6 = 6;

  public static final int attrs01010119Index2 = 2;

  public static final int attrs01010002Index17 = 17;

  public static final int attrs01010124Index7 = 7;

  /**
   * Indexes 0 to 2 cover all three entries of attrs010100d4.
   */
  public static final int attrs010100d4Index0 = 0;

  public static final int attrs01010002Index18 = 18;

  public static final int attrs01010124Index8 = 8;

  public static final int attrs010100d4Index1 = 1;

  public static final int attrs7f030034Size6Index2 = 2;

  public static final int attrs01010107Index0 = 0;

  public static final int attrs01010002Index19 = 19;

  public static final int attrs01010124Index9 = 9;

  public static final int attrs010100d4Index2 = 2;

  public static final int attrs01010107Index1 = 1;

  public static final int attrs01010002Index20 = 20;

  public static final int attrs01010124Index10 = 10;

  public static final int attrs7f030034Size29Index28 = 28;

  public static final int attrs01010034Size21Index5 = 5;

  public static final int attrs7f030034Size29Index17 = 17;

  public static final int attrs01010107Index2 = 2;

  public static final int attrs01010002Index21 = 21;

  public static final int attrs01010124Index11 = 11;

  /**
   * Index 0 of the three-entry array selects 16842960, which is also index 0 of the two-entry
   * attrs010100d0Size2. Index 1, however, differs: 16842994 here and 16843161 there.
   */
  public static final int attrs010100d0Size3Index0 = 0;

  /**
   * Positions 75 to 83 of attrs01010057 run from 2130903250 to 2130903258. The array then jumps,
   * so this position, 84, selects 2130903284.
   */
  public static final int attrs01010057Index84 = 84;

  public static final int attrs01010107Index3 = 3;

  public static final int attrs01010002Index22 = 22;

  public static final int attrs01010124Index12 = 12;

  public static final int attrs010100d0Size3Index1 = 1;

  public static final int attrs7f030034Size29Index7 = 7;

  public static final int attrs01010124Index13 = 13;

  public static final int attrs010100d0Size3Index2 = 2;

  public static final int attrs01010034Size7Index3 = 3;

  public static final int attrs010100f2Index2 = 2;

  public static final int attrs010100f2Index1 = 1;

  /**
   * In attrs010100ae, positions 0 to 6 hold ids below 0x7f030000 and positions 7 and 8 hold
   * 2130903290 and 2130903329. This index, 1, selects 16843052.
   */
  public static final int attrs010100aeIndex1 = 1;

  public static final int attrs01010034Size21Index11 = 11;

  public static final int attrs010100aeIndex5 = 5;

  public static final int attrs01010095Index0 = 0;

  public static final int attrs010100aeIndex7 = 7;

  public static final int attrs01010095Index1 = 1;

  public static final int attrs01010034Size7Index6 = 6;

  public static final int attrs010100aeIndex8 = 8;

  public static final int attrs01010095Index2 = 2;

  public static final int attrs01010095Index3 = 3;

  public static final int attrs010100afSize9Index0 = 0;

  /**
   * Selects 16843126. The same id is at position 1 of attrs010100b2, so the two index constants
   * are not interchangeable.
   */
  public static final int attrs01010176Index0 = 0;

  public static final int attrs01010095Index10 = 10;

  /**
   * Has 29 entries, so valid indexes run 0 to 28. Its first id, 2130903092, equals 0x7f030000
   * (2130903040) + 0x34 (52), matching the hexadecimal part of its name.
   */
  public static final int[] attrs7f030034Size29 = {2130903092, 2130903093, 2130903094, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903170, 2130903175, 2130903176, 2130903195, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903228, 2130903231, 2130903259, 2130903276, 2130903288, 2130903291, 2130903292, 2130903331, 2130903334, 2130903362, 2130903371};

  /**
   * One-element arrays such as this one accept only index 0.
   */
  public static final int[] attrs010100b3Size1 = {16842931};

  public static final int[] attrs0101013f = {16843071};

  /**
   * Has zero entries, so no index into it is ever valid. Reading element 0 would throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] emptyAttrs = {};

  /**
   * Shares its first two ids and its last id, 2130903371, with the 29-entry array. It also holds
   * 2130903125, which that array does not contain.
   */
  public static final int[] attrs7f030034Size6 = {2130903092, 2130903093, 2130903125, 2130903217, 2130903334, 2130903371};

  public static final int[] attrs7f03009c = {2130903196, 2130903229};

  public static final int[] attrs010100f2 = {16842994, 2130903107, 2130903108, 2130903248, 2130903249, 2130903273, 2130903313, 2130903314};

  /**
   * Holds the same six ids in the same order as attrs0101011cCopy, so every index gives the same
   * id in both. They are still separate array objects, so == between them is false.
   */
  public static final int[] attrs0101011c = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  /**
   * The id 16843161 is at position 1 here and at position 0 in both attrs01010199Size4 and
   * attrs01010199Size1.
   */
  public static final int[] attrs010100d0Size2 = {16842960, 16843161};

  public static final int[] attrs01010199Size4 = {16843161, 16843849, 16843850, 16843851};

  public static final int[] attrs01010119 = {16843033, 2130903325, 2130903360, 2130903361};

  public static final int[] attrs01010142 = {16843074, 2130903357, 2130903358, 2130903359};

  public static final int[] attrs01010034Size7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

  /**
   * Has 21 entries: one id below 0x7f030000 at position 0, then 20 above it. For example,
   * 2130903213 is at position 16 here, 13 in attrs01010095 and 7 in attrs01010532.
   */
  public static final int[] attrs01010034Size21 = {16842804, 2130903087, 2130903088, 2130903089, 2130903090, 2130903091, 2130903180, 2130903181, 2130903182, 2130903183, 2130903185, 2130903186, 2130903187, 2130903188, 2130903202, 2130903204, 2130903213, 2130903234, 2130903243, 2130903340, 2130903351};

  /**
   * Has 125 entries, with only positions 0 and 1 below 0x7f030000. Its first id, 16842839, equals
   * 0x01010000 (16842752) + 0x57 (87).
   */
  public static final int[] attrs01010057 = {16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903073, 2130903077, 2130903078, 2130903079, 2130903080, 2130903086, 2130903099, 2130903100, 2130903101, 2130903102, 2130903103, 2130903104, 2130903110, 2130903111, 2130903121, 2130903122, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903139, 2130903167, 2130903172, 2130903173, 2130903174, 2130903177, 2130903179, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 2130903219, 2130903227, 2130903244, 2130903245, 2130903246, 2130903247, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903284, 2130903285, 2130903286, 2130903287, 2130903289, 2130903296, 2130903297, 2130903298, 2130903299, 2130903305, 2130903306, 2130903307, 2130903308, 2130903322, 2130903323, 2130903338, 2130903341, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903372, 2130903373, 2130903374, 2130903375, 2130903381, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392};

  public static final int[] attrs7f030029 = {2130903081};

  public static final int[] attrs010101a5Size5 = {16843173, 16843551, 16844359, 2130903082, 2130903233};

  public static final int[] attrs01010107 = {16843015, 2130903105, 2130903112, 2130903113};

  public static final int[] attrs7f03002c = {2130903084, 2130903085, 2130903097, 2130903128, 2130903184, 2130903215, 2130903321, 2130903353};

  public static final int[] attrs7f0300a5 = {2130903205, 2130903206, 2130903207, 2130903208, 2130903209, 2130903210, 2130903211};

  public static final int[] attrs01010532 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903203, 2130903212, 2130903213, 2130903214, 2130903380};

  /**
   * All 12 entries are below 0x7f030000.
   */
  public static final int[] attrs0101019d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

  /**
   * Shares its first id, 16843173, with the five-entry attrs010101a5Size5; the Size suffix is what
   * tells the two apart.
   */
  public static final int[] attrs010101a5Size2 = {16843173, 16844052};

  public static final int[] attrs010100afSize9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903176, 2130903178, 2130903271, 2130903311};

  public static final int[] attrs010100b3Size4 = {16842931, 16842996, 16842997, 16843137};

  public static final int[] attrs010102ac = {16843436, 16843437};

  public static final int[] attrs0101000e = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

  /**
   * Has 23 entries: 13 below 0x7f030000 at positions 0 to 12, then 10 above it.
   */
  public static final int[] attrs01010002 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903072, 2130903083, 2130903155, 2130903222, 2130903223, 2130903278, 2130903310, 2130903376};

  public static final int[] attrs010100ae = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903290, 2130903329};

  public static final int[] attrs01010176 = {16843126, 16843465, 2130903279};

  public static final int[] attrs7f03011f = {2130903327};

  public static final int[] attrs7f0300f0 = {2130903280, 2130903283};

  /**
   * Has 17 entries; positions 0 to 3 are below 0x7f030000, so index 4 selects the first higher id,
   * 2130903124.
   */
  public static final int[] attrs010100da = {16842970, 16843039, 16843296, 16843364, 2130903124, 2130903154, 2130903171, 2130903216, 2130903224, 2130903235, 2130903293, 2130903294, 2130903303, 2130903304, 2130903330, 2130903335, 2130903382};

  public static final int[] attrs010100b2 = {16842930, 16843126, 16843131, 16843362, 2130903288};

  public static final int[] attrs0101011cCopy = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  public static final int[] attrs01010199Size1 = {16843161};

  /**
   * Has 14 entries, with positions 0 to 2 below 0x7f030000.
   */
  public static final int[] attrs01010124 = {16843044, 16843045, 16843074, 2130903312, 2130903324, 2130903336, 2130903337, 2130903339, 2130903354, 2130903355, 2130903356, 2130903377, 2130903378, 2130903379};

  public static final int[] attrs01010095 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903204, 2130903213, 2130903340, 2130903351};

  /**
   * Has 30 entries, so valid indexes run 0 to 29. Its first two ids are below 0x7f030000.
   */
  public static final int[] attrs010100afSize30 = {16842927, 16843072, 2130903106, 2130903126, 2130903127, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903259, 2130903260, 2130903261, 2130903272, 2130903274, 2130903275, 2130903288, 2130903331, 2130903332, 2130903333, 2130903362, 2130903363, 2130903364, 2130903365, 2130903366, 2130903367, 2130903368, 2130903369, 2130903370};

  public static final int[] attrs01010000 = {16842752, 16842970, 2130903281, 2130903282, 2130903352};

  public static final int[] attrs010100d4 = {16842964, 2130903095, 2130903096};

  /**
   * Has three entries, ascending from 16842960 to 16842995.
   */
  public static final int[] attrs010100d0Size3 = {16842960, 16842994, 16842995};

}

/*
 * Holds a fixed table of named int values and int arrays that the rest of the program reads by
 * static field access. There are no methods, so all behaviour lies in the values themselves. Every
 * int field is a compile-time constant, so javac copies its value into each class that reads it,
 * and a change here takes effect there only after those classes are recompiled. The arrays are
 * built once, in declaration order, when the class is initialized, and all readers share those
 * same array objects. Many int fields hold equal values, so a value alone never identifies a
 * field.
 */
package app.style;

/**
 * Declared final, and every member it declares is static, so nothing needs an instance: each read
 * is a plain static field access. No member depends on another, so reordering declarations changes
 * no value.
 */
public final class StyleAttrIds {
   /**
    * attrA0 to attrE0 count 17 to 21, and attrF0 then skips to 23. Three of these values recur
    * elsewhere: 17 is also attrX, 18 is attrY and 19 is attrZ. Two names that share a value can
    * never both be case labels of one switch, because duplicate case labels fail to compile.
    */
   public static final int attrA0 = 17;
   /**
    * attrA3 and attrA4 both hold 2, so a value read back cannot tell which of the two names
    * produced it. Any equality test against one of them also succeeds for the other.
    */
   public static final int attrA3 = 2;
   public static final int attrA4 = 2;
   public static final int attrA6 = 0;
   public static final int attrA7 = 2;
   /**
    * attrA8 to attrV8 count 38 to 59, one per letter. attrW8 then jumps to 62, so no field ending
    * in 8 holds 60 or 61. attrX8 to attrZ8 and then attrLoA9 to attrLoF9 carry on from 63 up to
    * 71.
    */
   public static final int attrA8 = 38;
   public static final int attrB0 = 18;
   public static final int attrB3 = 3;
   public static final int attrB6 = 1;
   public static final int attrB7 = 3;
   public static final int attrB8 = 39;
   public static final int attrC0 = 19;
   public static final int attrC3 = 4;
   public static final int attrC4 = 0;
   public static final int attrC6 = 2;
   public static final int attrC7 = 4;
   public static final int attrC8 = 40;
   public static final int attrD0 = 20;
   /**
    * Values of fields ending in 1 restart at 0 several times: at attrD1, at attrG1, at attrY1 and
    * again in the later runs. Sorting these names alphabetically therefore says nothing about the
    * order of their values.
    */
   public static final int attrD1 = 0;
   /**
    * attrA3 to attrC3 go 2, 3, 4, and this field steps to 6. The value 5 is not missing from the
    * class, since attrN3 and attrY3 both hold it in other runs.
    */
   public static final int attrD3 = 6;
   public static final int attrD4 = 1;
   public static final int attrD6 = 3;
   public static final int attrD7 = 5;
   public static final int attrD8 = 41;
   public static final int attrE0 = 21;
   public static final int attrE1 = 1;
   public static final int attrE3 = 7;
   public static final int attrE4 = 2;
   public static final int attrE5 = 0;
   public static final int attrE6 = 4;
   public static final int attrE7 = 6;
   public static final int attrE8 = 42;
   public static final int attrF0 = 23;
   public static final int attrF3 = 8;
   public static final int attrF6 = 5;
   public static final int attrF7 = 7;
   public static final int attrF8 = 43;
   /**
    * The single-letter fields attrG to attrZ count 0 to 19, one per letter with no gap. As a
    * result attrJ holds 3, the same value as attrJ0.
    */
   public static final int attrG = 0;
   public static final int attrG1 = 0;
   public static final int attrG3 = 9;
   public static final int attrG6 = 6;
   public static final int attrG7 = 8;
   public static final int attrG8 = 44;
   public static final int attrH = 1;
   public static final int attrH1 = 1;
   public static final int attrH4 = 0;
   public static final int attrH6 = 7;
   public static final int attrH7 = 9;
   public static final int attrH8 = 45;
   public static final int attrI = 2;
   public static final int attrI1 = 2;
   public static final int attrI3 = 0;
   public static final int attrI4 = 1;
   public static final int attrI5 = 0;
   public static final int attrI6 = 8;
   public static final int attrI7 = 10;
   public static final int attrI8 = 46;
   public static final int attrJ = 3;
   public static final int attrJ0 = 3;
   public static final int attrJ3 = 1;
   public static final int attrJ4 = 2;
   public static final int attrJ5 = 1;
   public static final int attrJ6 = 9;
   /**
    * attrI7 holds 10, and this field steps to 12; attrK7 then steps to 14. Neither 11 nor 13
    * appears in this run, so consecutive names do not imply consecutive values.
    */
   public static final int attrJ7 = 12;
   public static final int attrJ8 = 47;
   public static final int attrK = 4;
   public static final int attrK3 = 2;
   public static final int attrK4 = 3;
   public static final int attrK5 = 2;
   public static final int attrK7 = 14;
   public static final int attrK8 = 48;
   public static final int attrL = 5;
   public static final int attrL3 = 3;
   public static final int attrL4 = 4;
   public static final int attrL5 = 3;
   public static final int attrL8 = 49;
   public static final int attrM = 6;
   /**
    * attrM0 to attrZ0 go 0, 1, then jump to 3 at attrO0 and climb to 14 at attrZ0. The value 2 is
    * skipped in this run but is held by attrLoH0 and attrLoL0.
    */
   public static final int attrM0 = 0;
   public static final int attrM3 = 4;
   public static final int attrM5 = 4;
   /**
    * attrM7 and attrO7 both hold 0. After them, attrP7 to attrZ7 count 1 to 11, so this run's
    * values repeat numbers already used by attrA7 to attrK7.
    */
   public static final int attrM7 = 0;
   public static final int attrM8 = 50;
   public static final int attrN = 7;
   public static final int attrN0 = 1;
   public static final int attrN3 = 5;
   public static final int attrN5 = 5;
   public static final int attrN8 = 51;
   public static final int attrO = 8;
   public static final int attrO0 = 3;
   public static final int attrO3 = 6;
   public static final int attrO5 = 6;
   public static final int attrO7 = 0;
   public static final int attrO8 = 52;
   public static final int attrP = 9;
   public static final int attrP0 = 4;
   public static final int attrP3 = 7;
   public static final int attrP5 = 7;
   public static final int attrP7 = 1;
   public static final int attrP8 = 53;
   public static final int attrQ = 10;
   public static final int attrQ0 = 5;
   public static final int attrQ3 = 8;
   public static final int attrQ5 = 8;
   public static final int attrQ7 = 2;
   public static final int attrQ8 = 54;
   public static final int attrR = 11;
   public static final int attrR0 = 6;
   public static final int attrR3 = 9;
   public static final int attrR5 = 9;
   public static final int attrR7 = 3;
   public static final int attrR8 = 55;
   public static final int attrS = 12;
   public static final int attrS0 = 7;
   public static final int attrS2 = 0;
   /**
    * attrS6, attrT6 and attrU6 restart at 0, 1, 2, although attrA6 to attrJ6 already hold 0 to 9.
    * attrW6 to attrZ6 restart once more at 0.
    */
   public static final int attrS6 = 0;
   public static final int attrS7 = 4;
   public static final int attrS8 = 56;
   public static final int attrT = 13;
   public static final int attrT0 = 8;
   public static final int attrT2 = 1;
   public static final int attrT3 = 0;
   public static final int attrT6 = 1;
   public static final int attrT7 = 5;
   public static final int attrT8 = 57;
   public static final int attrU = 14;
   public static final int attrU0 = 9;
   public static final int attrU2 = 2;
   public static final int attrU3 = 1;
   public static final int attrU5 = 2;
   public static final int attrU6 = 2;
   public static final int attrU7 = 6;
   public static final int attrU8 = 58;
   public static final int attrV = 15;
   public static final int attrV0 = 10;
   public static final int attrV2 = 3;
   public static final int attrV3 = 2;
   public static final int attrV5 = 3;
   public static final int attrV7 = 7;
   public static final int attrV8 = 59;
   public static final int attrW = 16;
   public static final int attrW0 = 11;
   public static final int attrW2 = 4;
   public static final int attrW3 = 3;
   public static final int attrW4 = 0;
   public static final int attrW5 = 4;
   public static final int attrW6 = 0;
   public static final int attrW7 = 8;
   public static final int attrW8 = 62;
   public static final int attrX = 17;
   public static final int attrX0 = 12;
   public static final int attrX2 = 5;
   public static final int attrX3 = 4;
   public static final int attrX4 = 1;
   public static final int attrX5 = 5;
   public static final int attrX6 = 1;
   public static final int attrX7 = 9;
   public static final int attrX8 = 63;
   public static final int attrY = 18;
   public static final int attrY0 = 13;
   public static final int attrY1 = 0;
   public static final int attrY3 = 5;
   public static final int attrY4 = 2;
   public static final int attrY5 = 6;
   public static final int attrY6 = 2;
   public static final int attrY7 = 10;
   public static final int attrY8 = 64;
   public static final int attrZ = 19;
   public static final int attrZ0 = 14;
   public static final int attrZ1 = 1;
   public static final int attrZ2 = 0;
   public static final int attrZ3 = 6;
   public static final int attrZ4 = 3;
   public static final int attrZ6 = 3;
   public static final int attrZ7 = 11;
   public static final int attrZ8 = 65;
   /**
    * attrLoA0 and attrLoB0 hold 20 and 21, the same values as attrD0 and attrE0. A value of 20
    * therefore matches both names.
    */
   public static final int attrLoA0 = 20;
   /**
    * attrLoA1 to attrLoW1 count 15 to 37. attrLoX1 then steps to 39, so 38 is held by no field
    * ending in 1, and attrLoY1 and attrLoZ1 continue with 40 and 41.
    */
   public static final int attrLoA1 = 15;
   public static final int attrLoA3 = 1;
   /**
    * attrLoA4, attrLoB4 and attrLoC4 hold 7, 11 and 12, outside the later run from attrLoE4 to
    * attrLoN4. That run counts 0 to 10 and skips 5 at attrLoJ4, which is why 7 recurs at attrLoK4.
    */
   public static final int attrLoA4 = 7;
   /**
    * Holds 4, a value that attrLoG5 repeats inside the run from attrLoC5 to attrLoP5, which counts
    * 0 to 13 without a gap.
    */
   public static final int attrLoA5 = 4;
   /**
    * attrLoA6 holds 0 and attrLoB6 jumps to 2, after which the run climbs by one per letter to 24
    * at attrLoX6. No field in this run holds 1.
    */
   public static final int attrLoA6 = 0;
   /**
    * attrLoA7 to attrLoW7 count 4 to 26: twenty-three letters and twenty-three values, with no
    * gap.
    */
   public static final int attrLoA7 = 4;
   /**
    * attrLoA8 to attrLoZ8 count 12 to 37, one per letter, and attrA8 carries on from 38.
    */
   public static final int attrLoA8 = 12;
   public static final int attrLoA9 = 66;
   public static final int attrLoB0 = 21;
   public static final int attrLoB1 = 16;
   /**
    * attrLoB2 holds 0, and attrLoC2 to attrLoN2 count 1 to 12. attrLoO2 then jumps to 15. No field
    * whose name ends in 2 holds 13 or 14.
    */
   public static final int attrLoB2 = 0;
   public static final int attrLoB3 = 2;
   public static final int attrLoB4 = 11;
   public static final int attrLoB6 = 2;
   public static final int attrLoB7 = 5;
   public static final int attrLoB8 = 13;
   public static final int attrLoB9 = 67;
   public static final int attrLoC1 = 17;
   public static final int attrLoC2 = 1;
   public static final int attrLoC3 = 3;
   public static final int attrLoC4 = 12;
   public static final int attrLoC5 = 0;
   public static final int attrLoC6 = 3;
   public static final int attrLoC7 = 6;
   public static final int attrLoC8 = 14;
   public static final int attrLoC9 = 68;
   public static final int attrLoD1 = 18;
   public static final int attrLoD2 = 2;
   public static final int attrLoD3 = 4;
   public static final int attrLoD5 = 1;
   public static final int attrLoD6 = 4;
   public static final int attrLoD7 = 7;
   public static final int attrLoD8 = 15;
   public static final int attrLoD9 = 69;
   public static final int attrLoE1 = 19;
   public static final int attrLoE2 = 3;
   public static final int attrLoE3 = 5;
   public static final int attrLoE4 = 0;
   public static final int attrLoE5 = 2;
   public static final int attrLoE6 = 5;
   public static final int attrLoE7 = 8;
   public static final int attrLoE8 = 16;
   public static final int attrLoE9 = 70;
   /**
    * attrLoF0 to attrLoH0 count 0 to 2. attrLoJ0 restarts at 0 and climbs to 16 at attrLoZ0.
    */
   public static final int attrLoF0 = 0;
   public static final int attrLoF1 = 20;
   public static final int attrLoF2 = 4;
   public static final int attrLoF3 = 6;
   public static final int attrLoF4 = 1;
   public static final int attrLoF5 = 3;
   public static final int attrLoF6 = 6;
   public static final int attrLoF7 = 9;
   public static final int attrLoF8 = 17;
   public static final int attrLoF9 = 71;
   public static final int attrLoG0 = 1;
   public static final int attrLoG1 = 21;
   public static final int attrLoG2 = 5;
   public static final int attrLoG3 = 7;
   public static final int attrLoG4 = 2;
   public static final int attrLoG5 = 4;
   public static final int attrLoG6 = 7;
   public static final int attrLoG7 = 10;
   public static final int attrLoG8 = 18;
   public static final int attrLoH0 = 2;
   public static final int attrLoH1 = 22;
   public static final int attrLoH2 = 6;
   public static final int attrLoH3 = 8;
   public static final int attrLoH4 = 3;
   public static final int attrLoH5 = 5;
   public static final int attrLoH6 = 8;
   public static final int attrLoH7 = 11;
   public static final int attrLoH8 = 19;
   /**
    * attrLoH9 to attrLoJ9 count 0 to 2, and attrLoM9 to attrLoT9 restart at 0 and count to 7.
    * These values are far below those of attrLoA9 to attrLoF9 above.
    */
   public static final int attrLoH9 = 0;
   public static final int attrLoI1 = 23;
   public static final int attrLoI2 = 7;
   public static final int attrLoI3 = 9;
   public static final int attrLoI4 = 4;
   public static final int attrLoI5 = 6;
   public static final int attrLoI6 = 9;
   public static final int attrLoI7 = 12;
   public static final int attrLoI8 = 20;
   public static final int attrLoI9 = 1;
   public static final int attrLoJ0 = 0;
   public static final int attrLoJ1 = 24;
   public static final int attrLoJ2 = 8;
   public static final int attrLoJ3 = 10;
   public static final int attrLoJ4 = 6;
   public static final int attrLoJ5 = 7;
   public static final int attrLoJ6 = 10;
   public static final int attrLoJ7 = 13;
   public static final int attrLoJ8 = 21;
   public static final int attrLoJ9 = 2;
   public static final int attrLoK0 = 1;
   public static final int attrLoK1 = 25;
   public static final int attrLoK2 = 9;
   public static final int attrLoK3 = 11;
   public static final int attrLoK4 = 7;
   public static final int attrLoK5 = 8;
   public static final int attrLoK6 = 11;
   public static final int attrLoK7 = 14;
   public static final int attrLoK8 = 22;
   public static final int attrLoL = 0;
   public static final int attrLoL0 = 2;
   public static final int attrLoL1 = 26;
   public static final int attrLoL2 = 10;
   public static final int attrLoL3 = 12;
   public static final int attrLoL4 = 8;
   public static final int attrLoL5 = 9;
   public static final int attrLoL6 = 12;
   public static final int attrLoL7 = 15;
   public static final int attrLoL8 = 23;
   public static final int attrLoM = 1;
   public static final int attrLoM0 = 3;
   public static final int attrLoM1 = 27;
   public static final int attrLoM2 = 11;
   public static final int attrLoM3 = 13;
   public static final int attrLoM4 = 9;
   public static final int attrLoM5 = 10;
   public static final int attrLoM6 = 13;
   public static final int attrLoM7 = 16;
   public static final int attrLoM8 = 24;
   public static final int attrLoM9 = 0;
   public static final int attrLoN = 2;
   public static final int attrLoN0 = 4;
   public static final int attrLoN1 = 28;
   public static final int attrLoN2 = 12;
   public static final int attrLoN3 = 14;
   public static final int attrLoN4 = 10;
   public static final int attrLoN5 = 11;
   public static final int attrLoN6 = 14;
   public static final int attrLoN7 = 17;
   public static final int attrLoN8 = 25;
   public static final int attrLoN9 = 1;
   public static final int attrLoO = 3;
   public static final int attrLoO0 = 5;
   public static final int attrLoO1 = 29;
   public static final int attrLoO2 = 15;
   public static final int attrLoO3 = 15;
   public static final int attrLoO5 = 12;
   public static final int attrLoO6 = 15;
   public static final int attrLoO7 = 18;
   public static final int attrLoO8 = 26;
   public static final int attrLoO9 = 2;
   public static final int attrLoP = 4;
   public static final int attrLoP0 = 6;
   public static final int attrLoP1 = 30;
   public static final int attrLoP2 = 16;
   public static final int attrLoP3 = 16;
   public static final int attrLoP5 = 13;
   public static final int attrLoP6 = 16;
   public static final int attrLoP7 = 19;
   public static final int attrLoP8 = 27;
   public static final int attrLoP9 = 3;
   public static final int attrLoQ = 5;
   public static final int attrLoQ0 = 7;
   public static final int attrLoQ1 = 31;
   /**
    * attrLoA3 to attrLoP3 count 1 to 16, and this field jumps to 19. No field ending in 3 holds 17
    * or 18.
    */
   public static final int attrLoQ3 = 19;
   public static final int attrLoQ6 = 17;
   public static final int attrLoQ7 = 20;
   public static final int attrLoQ8 = 28;
   public static final int attrLoQ9 = 4;
   public static final int attrLoR = 6;
   public static final int attrLoR0 = 8;
   public static final int attrLoR1 = 32;
   public static final int attrLoR2 = 0;
   public static final int attrLoR3 = 20;
   public static final int attrLoR4 = 0;
   public static final int attrLoR6 = 18;
   public static final int attrLoR7 = 21;
   public static final int attrLoR8 = 29;
   public static final int attrLoR9 = 5;
   public static final int attrLoS = 7;
   public static final int attrLoS0 = 9;
   public static final int attrLoS1 = 33;
   public static final int attrLoS3 = 21;
   public static final int attrLoS4 = 1;
   public static final int attrLoS6 = 19;
   public static final int attrLoS7 = 22;
   public static final int attrLoS8 = 30;
   public static final int attrLoS9 = 6;
   public static final int attrLoT = 8;
   public static final int attrLoT0 = 10;
   public static final int attrLoT1 = 34;
   public static final int attrLoT6 = 20;
   public static final int attrLoT7 = 23;
   public static final int attrLoT8 = 31;
   public static final int attrLoT9 = 7;
   public static final int attrLoU0 = 11;
   public static final int attrLoU1 = 35;
   /**
    * attrLoU3 and attrLoU4 both restart at 0, the same value as attrLoY4, attrLoY5 and attrLoY7.
    */
   public static final int attrLoU3 = 0;
   public static final int attrLoU4 = 0;
   public static final int attrLoU6 = 21;
   public static final int attrLoU7 = 24;
   public static final int attrLoU8 = 32;
   public static final int attrLoV0 = 12;
   public static final int attrLoV1 = 36;
   public static final int attrLoV3 = 1;
   public static final int attrLoV4 = 1;
   public static final int attrLoV6 = 22;
   public static final int attrLoV7 = 25;
   public static final int attrLoV8 = 33;
   public static final int attrLoW = 0;
   public static final int attrLoW0 = 13;
   public static final int attrLoW1 = 37;
   public static final int attrLoW2 = 0;
   public static final int attrLoW3 = 2;
   public static final int attrLoW6 = 23;
   public static final int attrLoW7 = 26;
   public static final int attrLoW8 = 34;
   public static final int attrLoX = 1;
   public static final int attrLoX0 = 14;
   /**
    * This is where the ending-in-1 run skips 38, as attrLoW1 holds 37.
    */
   public static final int attrLoX1 = 39;
   public static final int attrLoX2 = 1;
   public static final int attrLoX3 = 3;
   public static final int attrLoX6 = 24;
   public static final int attrLoX8 = 35;
   public static final int attrLoY = 2;
   public static final int attrLoY0 = 15;
   public static final int attrLoY1 = 40;
   public static final int attrLoY2 = 2;
   public static final int attrLoY4 = 0;
   public static final int attrLoY5 = 0;
   public static final int attrLoY7 = 0;
   public static final int attrLoY8 = 36;
   public static final int attrLoZ0 = 16;
   public static final int attrLoZ1 = 41;
   public static final int attrLoZ3 = 1;
   public static final int attrLoZ4 = 1;
   public static final int attrLoZ7 = 1;
   public static final int attrLoZ8 = 37;
   /**
    * Unlike the ints, the arrays are not constant expressions. Each is created by the static
    * initializer in declaration order, and reading any array field triggers that initialization,
    * while reading an int field does not. final fixes only the reference: elements stay writable,
    * and any write is seen by every reader. This array has 29 entries in ascending order, so its
    * valid positions are 0 to 28.
    */
   public static final int[] styleableLoA = new int[]{2130968655, 2130968662, 2130968663, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968987, 2130969022, 2130969023, 2130969063, 2130969210, 2130969219, 2130969225, 2130969226, 2130969231, 2130969252, 2130969282, 2130969419, 2130969592, 2130969657, 2130969676, 2130969677, 2130969829, 2130969834, 2130970014, 2130970030};
   /**
    * A single entry. 16842931 is also the first entry of styleableS1, styleableM2 and styleableR5.
    */
   public static final int[] styleableLoB = new int[]{16842931};
   public static final int[] styleableLoC = new int[]{16843071};
   /**
    * Length zero: a loop over it runs no times, and reading any element throws
    * ArrayIndexOutOfBoundsException. styleableLoZ is built by a separate new int[0], so the two
    * are different objects, and == between them is false.
    */
   public static final int[] styleableLoD = new int[0];
   /**
    * Six entries, four of which are also in styleableLoA: 2130968655, 2130968662, 2130969210 and
    * 2130970030. 2130968832 is not there, and 2130969834 appears in styleableLoA as well.
    */
   public static final int[] styleableLoE = new int[]{2130968655, 2130968662, 2130968832, 2130969210, 2130969834, 2130970030};
   public static final int[] styleableLoF = new int[]{2130969099, 2130969258};
   public static final int[] styleableLoG = new int[]{16842994, 2130968732, 2130968735, 2130969406, 2130969407, 2130969587, 2130969760, 2130969768};
   /**
    * Holds the same six values, in the same order, as styleableM6. The two are separate objects:
    * Arrays.equals on them returns true, but == returns false, and a write to one does not change
    * the other.
    */
   public static final int[] styleableLoH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   /**
    * 16843161 is the last entry here, the first of styleableLoJ and the only entry of styleableN6.
    * The same value therefore sits at position 1, 0 and 0 in those three arrays.
    */
   public static final int[] styleableLoI = new int[]{16842960, 16843161};
   public static final int[] styleableLoJ = new int[]{16843161, 16843849, 16843850, 16843851};
   /**
    * Nine entries. Three smaller values come first, then six larger ones in ascending order.
    * 2130969063 is among them, a value that recurs in many other arrays.
    */
   public static final int[] styleableLoK = new int[]{16842964, 16843919, 16844096, 2130969063, 2130969100, 2130969393, 2130969394, 2130969395, 2130969816};
   public static final int[] styleableLoU = new int[]{2130969806, 2130969807, 2130969812, 2130969813};
   public static final int[] styleableLoV = new int[]{2130969387, 2130969388, 2130969389};
   public static final int[] styleableLoZ = new int[0];
   /**
    * Four entries: one smaller value followed by three larger ones in ascending order. styleableB
    * on the next line has the same shape but shares no value with this one.
    */
   public static final int[] styleableA = new int[]{16843033, 2130969792, 2130970011, 2130970012};
   public static final int[] styleableB = new int[]{16843074, 2130970005, 2130970006, 2130970007};
   public static final int[] styleableC = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   /**
    * Twenty-two entries. It begins with 16842804, which also opens styleableC, styleableL0,
    * styleableB4, styleableF5, styleableG5, styleableG9 and styleableL9. It ends with 2130969915
    * and 2130969977, which also end styleableX7.
    */
   public static final int[] styleableD = new int[]{16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969042, 2130969043, 2130969044, 2130969045, 2130969047, 2130969048, 2130969049, 2130969050, 2130969068, 2130969138, 2130969175, 2130969184, 2130969311, 2130969398, 2130969915, 2130969977};
   /**
    * 127 entries, so valid positions run 0 to 126. Two smaller values come first, then the rest in
    * ascending order. Runs of consecutive values such as 2130968593 to 2130968611 are broken by
    * single skips, for example the missing 2130968592.
    */
   public static final int[] styleableE = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968647, 2130968702, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968737, 2130968738, 2130968774, 2130968785, 2130968846, 2130968847, 2130968848, 2130968850, 2130968851, 2130968852, 2130968853, 2130968878, 2130968880, 2130968902, 2130968954, 2130969013, 2130969018, 2130969019, 2130969025, 2130969030, 2130969054, 2130969055, 2130969059, 2130969060, 2130969062, 2130969225, 2130969245, 2130969402, 2130969403, 2130969404, 2130969405, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969627, 2130969628, 2130969629, 2130969656, 2130969658, 2130969685, 2130969687, 2130969688, 2130969689, 2130969720, 2130969725, 2130969728, 2130969729, 2130969780, 2130969781, 2130969851, 2130969942, 2130969944, 2130969945, 2130969946, 2130969948, 2130969949, 2130969950, 2130969951, 2130969964, 2130969965, 2130970037, 2130970038, 2130970040, 2130970041, 2130970090, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115};
   /**
    * Twenty-two entries. The run from 2130968666 to 2130968680 lacks 2130968671.
    */
   public static final int[] styleableF = new int[]{2130968656, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130969227, 2130969228, 2130969479, 2130969600, 2130969603, 2130970087, 2130970088};
   public static final int[] styleableLoC0 = new int[]{16843065, 2130969215, 2130969253, 2130969531, 2130969750, 2130969752, 2130970049, 2130970052, 2130970057};
   /**
    * Seventeen entries, including seven consecutive values from 2130969121 to 2130969127. Its
    * 2130969619, 2130969621 and 2130969622 also appear in styleableLoI0 and styleableE2.
    */
   public static final int[] styleableLoD0 = new int[]{2130968618, 2130968664, 2130969063, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969220, 2130969523, 2130969591, 2130969619, 2130969621, 2130969622, 2130969699};
   public static final int[] styleableLoE0 = new int[]{16843072, 2130968920, 2130969275};
   /**
    * Twenty-four entries. Positions 14 to 20 hold exactly the seven values of styleableE2, in the
    * same order.
    */
   public static final int[] styleableLoI0 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968693, 2130968694, 2130968695, 2130968696, 2130969196, 2130969426, 2130969427, 2130969428, 2130969619, 2130969621, 2130969622, 2130969626, 2130969736, 2130969744, 2130969749};
   public static final int[] styleableG0 = new int[]{2130968627};
   public static final int[] styleableH0 = new int[]{2130969684, 2130969747};
   /**
    * Thirteen entries. Its tail, 2130968945, 2130968946, 2130968948, 2130968949 and 2130968951, is
    * a subset of the seven consecutive values that open styleableS5; 2130968947 and 2130968950 are
    * absent here.
    */
   public static final int[] styleableI0 = new int[]{16843071, 16843072, 2130968749, 2130968750, 2130968751, 2130968754, 2130968755, 2130968756, 2130968945, 2130968946, 2130968948, 2130968949, 2130968951};
   public static final int[] styleableK0 = new int[]{16843016, 2130968771, 2130968772, 2130968773};
   public static final int[] styleableL0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968777, 2130968778, 2130968782, 2130968783, 2130968786, 2130968787, 2130968788, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968801, 2130968802, 2130968803, 2130968805, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130969083, 2130969217, 2130969232, 2130969237, 2130969705, 2130969736, 2130969744, 2130969754, 2130969967, 2130969982};
   public static final int[] styleableA1 = new int[]{2130968776, 2130968797, 2130968798, 2130968799, 2130969731, 2130969770, 2130969772};
   /**
    * Three entries that interleave with styleableN2: 2130969251 and 2130969255 there, 2130969254,
    * 2130969256 and 2130969257 here.
    */
   public static final int[] styleableB1 = new int[]{2130969254, 2130969256, 2130969257};
   public static final int[] styleableC1 = new int[]{2130968821, 2130968824};
   public static final int[] styleableF1 = new int[]{2130968822, 2130969459, 2130969732};
   /**
    * Twenty-four entries, including eight consecutive values from 2130969103 to 2130969110.
    * 2130970014 also appears in styleableLoA and styleableK9.
    */
   public static final int[] styleableJ1 = new int[]{2130968837, 2130968838, 2130968839, 2130968952, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969120, 2130969187, 2130969482, 2130969714, 2130969716, 2130969817, 2130970014, 2130970016, 2130970018, 2130970025, 2130970029, 2130970036};
   public static final int[] styleableK1 = new int[]{2130969325, 2130969326};
   public static final int[] styleableL1 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969307};
   public static final int[] styleableM1 = new int[]{16843015, 2130968729, 2130968739, 2130968740};
   /**
    * A long ascending table that shares the run from 2130969327 to 2130969372 with styleableO1,
    * styleableQ1 and styleableK2. Those arrays omit different values from that run, so a shared
    * value does not sit at the same position in each.
    */
   public static final int[] styleableN1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968682, 2130968683, 2130968684, 2130968769, 2130968925, 2130968926, 2130969041, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969205, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969385, 2130969390, 2130969581, 2130969582, 2130969635, 2130969644, 2130969650, 2130969679, 2130969680, 2130969681, 2130970060, 2130970062, 2130970064, 2130970096};
   public static final int[] styleableO1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968682, 2130968683, 2130968684, 2130968769, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968922, 2130968925, 2130968926, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969205, 2130969319, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969385, 2130969386, 2130969390};
   public static final int[] styleableP1 = new int[]{2130968937, 2130969649};
   /**
    * Differs from styleableN1 within the shared run: it lacks 2130969345 and 2130969368, both of
    * which styleableN1 has. It also adds entries such as 16843189 and 16843190.
    */
   public static final int[] styleableQ1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968682, 2130968683, 2130968684, 2130968769, 2130968921, 2130968925, 2130968926, 2130969009, 2130969041, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969205, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969369, 2130969370, 2130969371, 2130969372, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969385, 2130969390, 2130969581, 2130969582, 2130969635, 2130969644, 2130969650, 2130969681, 2130970062, 2130970064};
   public static final int[] styleableR1 = new int[]{2130969306, 2130969815};
   public static final int[] styleableS1 = new int[]{16842931, 2130969322, 2130969323, 2130969324, 2130969373, 2130969383, 2130969384};
   /**
    * Eleven entries. The run from 2130968981 to 2130968990 lacks 2130968987, a value that
    * styleableLoA holds instead.
    */
   public static final int[] styleableT1 = new int[]{2130968645, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130969525};
   public static final int[] styleableU1 = new int[]{2130968643, 2130968644, 2130968681, 2130968845, 2130969046, 2130969194, 2130969779, 2130969990};
   /**
    * A single entry, 2130969063. The same value also appears in styleableLoA, styleableLoK,
    * styleableW1, styleableY2, styleableF5 and several other arrays.
    */
   public static final int[] styleableV1 = new int[]{2130969063};
   public static final int[] styleableW1 = new int[]{2130968836, 2130969063, 2130969111, 2130969112, 2130969217, 2130969754, 2130969761};
   /**
    * Two consecutive entries. styleableLoQ2 holds only the first of them, 2130968685.
    */
   public static final int[] styleableX1 = new int[]{2130968685, 2130968686};
   public static final int[] styleableLoA2 = new int[]{16842766, 2130968664, 2130968665, 2130968701, 2130969063, 2130969083, 2130969128, 2130969129, 2130969217, 2130969230, 2130969481, 2130969674, 2130969705, 2130969736, 2130969744, 2130969754, 2130970081};
   public static final int[] styleableLoQ2 = new int[]{2130968685};
   public static final int[] styleableS2 = new int[]{2130969294, 2130969399};
   public static final int[] styleableT2 = new int[]{2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182};
   public static final int[] styleableU2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969174, 2130969183, 2130969184, 2130969185, 2130970069};
   public static final int[] styleableV2 = new int[]{16843017, 16843264, 2130969189};
   /**
    * Three entries. styleableA2 holds the same values minus the middle one, so 16842961 is at
    * position 2 here but at position 1 there.
    */
   public static final int[] styleableZ2 = new int[]{16842755, 16842960, 16842961};
   public static final int[] styleableA2 = new int[]{16842755, 16842961};
   public static final int[] styleableB2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static final int[] styleableC2 = new int[]{16843173, 16844052};
   public static final int[] styleableD2 = new int[]{2130968630, 2130968697, 2130968721, 2130968953, 2130968975, 2130969246, 2130969247, 2130969248, 2130969249, 2130969616, 2130969707, 2130969708, 2130969710, 2130970098};
   /**
    * Seven entries, all found together at positions 14 to 20 of styleableLoI0. For example,
    * 2130969619 is at position 3 here and at 14 + 3 = 17 there.
    */
   public static final int[] styleableE2 = new int[]{2130969426, 2130969427, 2130969428, 2130969619, 2130969621, 2130969622, 2130969626};
   /**
    * Nineteen entries. styleableG2 drops 16843552 and 16843553 from its opening run, so the values
    * that follow sit two positions earlier there.
    */
   public static final int[] styleableF2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968980, 2130969191, 2130969581, 2130969583, 2130970060, 2130970062, 2130970064};
   /**
    * Twenty-one entries, whose first sixteen match styleableI2 exactly. The last five here are
    * 2130970100 to 2130970104, and in styleableI2 they are 2130970099 to 2130970103. So 2130970100
    * sits at position 16 here but at 17 there.
    */
   public static final int[] styleableG2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968980, 2130969191, 2130969581, 2130969583, 2130970062, 2130970064, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104};
   public static final int[] styleableH2 = new int[]{2130968980, 2130969041, 2130969191, 2130969304, 2130969583, 2130969635, 2130969637, 2130969638, 2130969639, 2130969640, 2130969773, 2130970062};
   public static final int[] styleableI2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968980, 2130969191, 2130969581, 2130969583, 2130970062, 2130970064, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103};
   public static final int[] styleableJ2 = new int[]{2130969191, 2130969583, 2130969584, 2130969585, 2130969604, 2130969606, 2130969607, 2130970066, 2130970067, 2130970068, 2130970092, 2130970093, 2130970094};
   /**
    * Shares the long run with styleableN1 but lacks 2130969361, going straight from 2130969360 to
    * 2130969362.
    */
   public static final int[] styleableK2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968682, 2130968683, 2130968684, 2130968769, 2130968925, 2130968926, 2130969205, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969385, 2130969390, 2130969480, 2130969486, 2130969530, 2130969534};
   public static final int[] styleableL2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969023, 2130969028, 2130969505, 2130969753};
   public static final int[] styleableM2 = new int[]{16842931, 16842996, 16842997, 16843137};
   public static final int[] styleableN2 = new int[]{2130969251, 2130969255};
   public static final int[] styleableO2 = new int[]{16843436, 16843437};
   public static final int[] styleableP2 = new int[]{2130968657, 2130968658, 2130968659, 2130968660};
   public static final int[] styleableQ2 = new int[]{2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436};
   public static final int[] styleableR2 = new int[]{16843296, 16843916, 2130969764, 2130969765, 2130969766, 2130969767};
   /**
    * Twenty-two entries. It includes 2130968962, the one value that styleableH5 skips, and the
    * four consecutive values 16843191 to 16843194 that also open styleableH3.
    */
   public static final int[] styleableY2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968962, 2130969063, 2130969231, 2130969233, 2130969234, 2130969235, 2130969238, 2130969239, 2130969705, 2130969736, 2130969744, 2130969819, 2130969820, 2130970035};
   public static final int[] styleableT3 = new int[]{16842766, 2130968775, 2130969731, 2130969772};
   public static final int[] styleableY3 = new int[]{16843277, 2130968995, 2130968996, 2130968997, 2130968998, 2130969598, 2130969686, 2130970116, 2130970117, 2130970118};
   public static final int[] styleableH3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969272, 2130969287, 2130969288, 2130969295, 2130969296, 2130969300};
   public static final int[] styleableS3 = new int[]{16843237, 2130968752, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130969705, 2130969736, 2130969744, 2130969808, 2130969819, 2130969820};
   /**
    * Eleven entries. Its last value, 2130970083, is the only entry of styleableQ6 and the last of
    * styleableLoQ4.
    */
   public static final int[] styleableD4 = new int[]{16843015, 2130968729, 2130968731, 2130968733, 2130968734, 2130968739, 2130968768, 2130968784, 2130969087, 2130969094, 2130970083};
   public static final int[] styleableLoO4 = new int[]{2130969809, 2130969811};
   public static final int[] styleableLoP4 = new int[]{2130969024, 2130969026, 2130969027, 2130969029, 2130969312};
   public static final int[] styleableLoQ4 = new int[]{2130968739, 2130970083};
   /**
    * These two values sit next to each other, in this order, in many arrays, including
    * styleableL0, styleableLoI0, styleableY2, styleableS5 and styleableN7.
    */
   public static final int[] styleableLoT4 = new int[]{2130969736, 2130969744};
   public static final int[] styleableW4 = new int[]{2130969993, 2130969994, 2130969995, 2130970053, 2130970054, 2130970055};
   /**
    * Three entries, differing from styleableB4 only at position 0: 16843958 here, 16842804 there.
    */
   public static final int[] styleableX4 = new int[]{16843958, 16844159, 2130969398};
   public static final int[] styleableB4 = new int[]{16842804, 16844159, 2130969398};
   public static final int[] styleableF4 = new int[]{2130968823, 2130969305};
   public static final int[] styleableG4 = new int[]{2130969420, 2130969422, 2130969591, 2130969830, 2130970015};
   /**
    * Six entries. The last one, 16843232, is not in styleableN4, which otherwise contains every
    * value here and has 16843233 in that place.
    */
   public static final int[] styleableM4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   public static final int[] styleableN4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968938, 2130969238, 2130969239, 2130969602, 2130969751, 2130970043};
   public static final int[] styleableO4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969673, 2130969821};
   public static final int[] styleableP4 = new int[]{2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540};
   public static final int[] styleableQ4 = new int[]{2130968634, 2130968637, 2130969041, 2130969580, 2130969582, 2130969635, 2130969679, 2130969680, 2130969681, 2130970062};
   public static final int[] styleableR4 = new int[]{2130969605, 2130969608};
   public static final int[] styleableS4 = new int[]{2130968640, 2130968977, 2130969319, 2130969541, 2130969581, 2130969755};
   public static final int[] styleableT4 = new int[]{2130968999, 2130969320};
   public static final int[] styleableU4 = new int[]{2130969911, 2130969912, 2130969913};
   /**
    * Five entries. Three smaller values come first, then 2130969425 and 2130969736.
    */
   public static final int[] styleableV4 = new int[]{16843093, 16843097, 16843173, 2130969425, 2130969736};
   public static final int[] styleableLoB5 = new int[]{2130968664, 2130969063, 2130969269, 2130969270, 2130969277, 2130969278, 2130969283, 2130969284, 2130969286, 2130969298, 2130969299, 2130969300, 2130969310, 2130969522};
   public static final int[] styleableQ5 = new int[]{2130969209, 2130969281, 2130969524, 2130969619, 2130969626};
   public static final int[] styleableR5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968704, 2130969026, 2130969027, 2130969052, 2130969063, 2130969209, 2130969270, 2130969274, 2130969276, 2130969277, 2130969278, 2130969280, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969297, 2130969300, 2130969301, 2130969522, 2130969736, 2130969744, 2130969824, 2130969825, 2130969826, 2130969827, 2130970044};
   public static final int[] styleableLoS5 = new int[]{2130968820, 2130969909};
   /**
    * Nineteen entries, including five consecutive values from 2130969787 to 2130969791.
    */
   public static final int[] styleableLoT5 = new int[]{2130968646, 2130969038, 2130969039, 2130969040, 2130969396, 2130969476, 2130969485, 2130969586, 2130969596, 2130969610, 2130969706, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130970045, 2130970046, 2130970047};
   public static final int[] styleableU5 = new int[]{16843126, 16843465, 2130969615};
   public static final int[] styleableV5 = new int[]{2130969805};
   public static final int[] styleableW5 = new int[]{16842972, 16843551, 2130969361, 2130969581, 2130970096};
   /**
    * A single entry, 2130969459, which is also the middle entry of styleableF1.
    */
   public static final int[] styleableX5 = new int[]{2130969459};
   public static final int[] styleableLoZ5 = new int[]{2130969532, 2130970086};
   public static final int[] styleableA5 = new int[]{2130969618, 2130969625};
   public static final int[] styleableB5 = new int[]{16842948, 16842987, 16842993, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969321, 2130969701, 2130969778, 2130969793};
   public static final int[] styleableC5 = new int[]{2130969260};
   public static final int[] styleableD5 = new int[]{2130968692};
   public static final int[] styleableF5 = new int[]{16842804, 16843087, 16843088, 2130969000, 2130969003, 2130969063, 2130969188, 2130969218, 2130969591, 2130969819, 2130969820, 2130970013};
   public static final int[] styleableG5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636, 2130968648, 2130968825, 2130968919, 2130969002, 2130969197, 2130969209, 2130969218, 2130969240, 2130969318, 2130969682, 2130969683, 2130969717, 2130969718, 2130969719, 2130969828, 2130969841, 2130970082, 2130970097};
   /**
    * Ten entries covering 2130968957 to 2130968967 except 2130968962, so every entry after
    * position 4 is one place lower than its offset from the first value would suggest.
    */
   public static final int[] styleableH5 = new int[]{2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967};
   /**
    * Eleven entries. The first seven are the consecutive values 2130968945 to 2130968951, and the
    * array ends with the pair 2130969736, 2130969744 and then 2130969819, 2130969820.
    */
   public static final int[] styleableS5 = new int[]{2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130969736, 2130969744, 2130969819, 2130969820};
   public static final int[] styleableT5 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968687, 2130968956, 2130969736, 2130969744};
   /**
    * Twenty-five entries. Five smaller values come first, then larger ones in ascending order.
    */
   public static final int[] styleableZ5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969206, 2130969207, 2130969308, 2130969309, 2130969533, 2130969991, 2130969992, 2130969996, 2130969997, 2130969998, 2130970002, 2130970003, 2130970004, 2130970008, 2130970009, 2130970010, 2130970049, 2130970050, 2130970051, 2130970056};
   public static final int[] styleableY6 = new int[]{2130969775, 2130969776, 2130969777};
   public static final int[] styleableZ6 = new int[]{16843039, 2130968613, 2130968638, 2130968661, 2130968664, 2130968665, 2130969063, 2130969477, 2130969736, 2130969744};
   public static final int[] styleableK6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969657};
   public static final int[] styleableL6 = new int[]{16842960, 2130968927};
   public static final int[] styleableM6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static final int[] styleableN6 = new int[]{16843161};
   public static final int[] styleableO6 = new int[]{2130969004};
   public static final int[] styleableP6 = new int[]{16843044, 16843045, 16843074, 2130969759, 2130969786, 2130969847, 2130969848, 2130969852, 2130969999, 2130970000, 2130970001, 2130970048, 2130970058, 2130970059};
   /**
    * A single entry, equal to the last entry of styleableD4 and of styleableLoQ4.
    */
   public static final int[] styleableQ6 = new int[]{2130970083};
   public static final int[] styleableR6 = new int[]{16842754, 16842994, 16843087};
   /**
    * Twenty-seven entries covering 2130969855 to 2130969883 except 2130969877 and 2130969880.
    */
   public static final int[] styleableV6 = new int[]{2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969878, 2130969879, 2130969881, 2130969882, 2130969883};
   /**
    * Sixteen entries. Twelve smaller values come first, and its four larger values, 2130969175,
    * 2130969184, 2130969915 and 2130969977, all appear in styleableD as well.
    */
   public static final int[] styleableX7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969175, 2130969184, 2130969915, 2130969977};
   public static final int[] styleableL7 = new int[]{2130969972};
   /**
    * A long ascending table with several short runs of consecutive values, such as 2130968710 to
    * 2130968720. It also contains the common pair 2130969736, 2130969744.
    */
   public static final int[] styleableN7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969095, 2130969096, 2130969101, 2130969211, 2130969212, 2130969213, 2130969214, 2130969221, 2130969222, 2130969223, 2130969224, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969646, 2130969647, 2130969648, 2130969670, 2130969671, 2130969672, 2130969736, 2130969744, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969838, 2130969839, 2130969840};
   public static final int[] styleableG9 = new int[]{16842804, 2130969081, 2130969082};
   /**
    * Thirty entries. It shares with styleableLoA the six consecutive values 2130968939 to
    * 2130968944, which sit at positions 5 to 10 here and at 3 to 8 there.
    */
   public static final int[] styleableK9 = new int[]{16842927, 16843072, 2130968730, 2130968833, 2130968834, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130969419, 2130969421, 2130969478, 2130969522, 2130969589, 2130969590, 2130969657, 2130969829, 2130969832, 2130969833, 2130970014, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970027, 2130970028};
   public static final int[] styleableL9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664};
   public static final int[] styleableU9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970060};
   public static final int[] styleableV9 = new int[]{16842960, 2130968654, 2130968923, 2130968924, 2130969057, 2130969320, 2130969578, 2130969635, 2130969794, 2130970061, 2130970063};
   public static final int[] styleableW9 = new int[]{2130968927, 2130969695, 2130969696, 2130969697, 2130969698};
   public static final int[] styleableX9 = new int[]{16842752, 16842970, 2130969620, 2130969623, 2130969987};
   /**
    * Three entries. The last two, 2130968664 and 2130968665, also appear side by side in
    * styleableLoA2, styleableY2 and styleableZ6.
    */
   public static final int[] styleableY9 = new int[]{16842964, 2130968664, 2130968665};
   /**
    * A single entry, 16842948. It is the first entry of styleableN1, styleableO1, styleableK2 and
    * styleableB5.
    */
   public static final int[] styleableZ9 = new int[]{16842948};
   /**
    * The last field; three entries in ascending order. 16842960 also opens styleableLoI,
    * styleableL6 and styleableV9, and 16842994 opens styleableLoG.
    */
   public static final int[] styleableA9 = new int[]{16842960, 16842994, 16842995};
}

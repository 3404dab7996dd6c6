/*
 * Keeps a sixteen-word 64-bit generator state with a rotating index, advances it through
 * nextRandom, and derives one int seed from it. nextSeed runs ten steps once under a lock and
 * caches the last output, so every later call returns the same value. getState and setState map an
 * index from 0 to 15 onto the separate static fields.
 */
package com.tortazo.threatmetrix.tmxprofiling;

public class CharCipherC {
   public static long state0;
   public static long state1;
   public static long state2;
   public static long state3;
   public static long state4;
   public static long state5;
   public static long state6;
   public static long state7;
   public static long state8;
   public static long state9;
   public static long state10;
   public static long state11;
   public static long state12;
   public static long state13;
   public static long state14;
   public static long state15;
   /**
    * Word read first by the next step; nextRandom keeps it in 0..15 by masking.
    */
   public static int stateIndex = 0;

   public static boolean initialized = false;
   /**
    * The 16 is only a starting value; it is replaced before nextSeed first returns.
    */
   public static long cachedValue = 16L;
   public static Object lock = new Object();

   static {
      state0 = -7454901560361982826L;
      state1 = 4546350143574993393L;
      state2 = 1781481413056403510L;
      state3 = -8562992542094991870L;
      state4 = 8779429614095692479L;
      state5 = 7877426492506789863L;
      state6 = 1427882887569354977L;
      state7 = -3156275296506471263L;
      state8 = -6843847102596668999L;
      state9 = 4479213164851414142L;
      state10 = 7589608771084114021L;
      state11 = -8213325965334751023L;
      state12 = -4219484962787466533L;
      state13 = -3558623961194817307L;
      state14 = 2757500923936676342L;
      state15 = 6674962658457852462L;
   }

   /**
    * Indexes outside 0..15 yield 0 rather than throwing.
    */
   public static long getState(int stateid) {
      switch(stateid) {
         case 0: return state0;
         case 1: return state1;
         case 2: return state2;
         case 3: return state3;
         case 4: return state4;
         case 5: return state5;
         case 6: return state6;
         case 7: return state7;
         case 8: return state8;
         case 9: return state9;
         case 10: return state10;
         case 11: return state11;
         case 12: return state12;
         case 13: return state13;
         case 14: return state14;
         case 15: return state15;
         default: return 0;
      }
   }

   /**
    * Indexes outside 0..15 are ignored, so nothing is written.
    */
   public static void setState(int stateid, long val) {
      switch(stateid) {
         case 0: state0 = val; break;
         case 1: state1 = val; break;
         case 2: state2 = val; break;
         case 3: state3 = val; break;
         case 4: state4 = val; break;
         case 5: state5 = val; break;
         case 6: state6 = val; break;
         case 7: state7 = val; break;
         case 8: state8 = val; break;
         case 9: state9 = val; break;
         case 10: state10 = val; break;
         case 11: state11 = val; break;
         case 12: state12 = val; break;
         case 13: state13 = val; break;
         case 14: state14 = val; break;
         case 15: state15 = val; break;
      }
   }

   // Xorshift-style step over the sixteen state words, followed by a multiplication.
   public static long nextRandom() {
      long state0l = getState(stateIndex);
      // Wraps around, e.g. index 15 becomes (15 + 1) & 15 = 0, so the last word pairs with the
      // first.
      stateIndex = (stateIndex + 1) & 15;
      long state1l = getState(stateIndex);
      state1l ^= state1l << 31;
      state1l ^= state1l >> 11;
      state0l = (state0l ^ (state0l >> 30)) ^ state1l;
      // The mixed word replaces the one at the new index, which becomes the starting word for the
      // next call; the multiplied result below is returned but never stored.
      setState(stateIndex, state0l);
      state0l = getState(stateIndex) * 1181783497276652981L;
      return state0l;
   }


   public static int nextSeed() {
      // The outer check skips the lock once set up; the inner check stops two threads that both
      // saw false from running the warm-up twice.
      if (!initialized) {
         synchronized (lock) {
            if (!initialized) {
               // Only the tenth output is kept; the first nine just advance the state.
               for (long i = 0L; i < 10; ++i) {
                  cachedValue = nextRandom();
               }
               initialized = true;
            }
         }
      }
      // The cast keeps the low 32 bits of the cached 64-bit value.
      return (int)cachedValue;
   }

}

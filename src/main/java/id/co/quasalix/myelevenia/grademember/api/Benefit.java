/*
 * Holds one GradeBonus for each membership grade, newbie through best, as parsed response data.
 */
package id.co.quasalix.myelevenia.grademember.api;

public class Benefit {
    public GradeBonus newbie;
    public GradeBonus novice;
    public GradeBonus top;
    public GradeBonus vip;
    public GradeBonus vvip;
    public GradeBonus best;
}

/*
 * Order of the tabs; GradeMemberActivity uses each constant's ordinal as the pager page index.
 */
package id.co.quasalix.myelevenia.grademember;

public enum BenefitTabPosition {
    NEW, NEWBIE, BEST, TOP, VIP, VVIP
}

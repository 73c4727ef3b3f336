/*
 * Declares six section constants, whose ordinals follow the order listed.
 */
package app.claim;

public enum AppSection {
    accessProtection, data, documentation, policyNumbers, savedClaims, youngAndHome
}

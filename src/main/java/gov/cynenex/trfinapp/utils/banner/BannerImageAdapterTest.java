/*
 * Declares an empty package-private class with no members or tests.
 */
package gov.cynenex.trfinapp.utils.banner;

class BannerImageAdapterTest {
}

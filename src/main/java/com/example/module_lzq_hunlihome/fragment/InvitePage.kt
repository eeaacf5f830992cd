/*
 * Draws the invitation home page in Compose: a white full-screen box holding
 * VerticalNestedScrollView, whose content is a grid of invitation card covers loaded from their
 * image URLs. The card list comes once from invitationCardList with the current context. A tap on
 * a cover passes that card to onInvitationClick. The nested scroll state is kept across recreation
 * through rememberNestedScrollViewState.
 */
package com.example.module_lzq_hunlihome.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.example.module_lzq_hunlihome.other.ArticleUtils
import com.example.module_lzq_hunlihome.other.FixedAndAdaptive
import com.example.module_lzq_hunlihome.other.VerticalNestedScrollView
import com.example.module_lzq_hunlihome.other.rememberNestedScrollViewState
import com.sy.module_invitation_card.InvitationCardData
import com.sy.module_invitation_card.invitationCardList

@Preview
@Composable
fun InvitePagePreview() {
    // Relies on the no-op default callbacks, so taps do nothing in the preview.
    InvitePage()
}

@Composable
fun InvitePage(
    onArticleClick: (ArticleUtils.Article) -> Unit = {},
    onInvitationClick: (InvitationCardData) -> Unit = {},
) {
    // The context is read here because invitationCardList needs it and the block given to remember
    // cannot read composition locals.
    val context = LocalContext.current
    val carouselState = rememberPagerState(0) { Int.MAX_VALUE }
    // Kept with rememberSaveable, so the header offset survives configuration changes.
    val scrollViewState = rememberNestedScrollViewState()

    // Built once and kept across recompositions; a later change of context does not rebuild the
    // list.
    val cards = remember { invitationCardList(context) }

    Box(
        modifier = Modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.TopStart
    ) {
        // The header bar is empty, so it measures 0 high. The offset range is therefore 0 to 0 and
        // every scroll goes to the grid. The grid still gets the view's full height as a bounded
        // size.
        VerticalNestedScrollView(
            Modifier,
            currentState = scrollViewState, headerBar = {
            }) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // FixedAndAdaptive needs 166dp per column besides the 12dp gaps, after the 32dp of
                // side padding. For example, a 411dp-wide screen leaves 379dp, and (379 + 12) /
                // (166 + 12) gives 2 columns. A 360dp screen leaves 328dp and gets 1 column.
                LazyVerticalGrid(
                    columns = FixedAndAdaptive(2, 166.dp),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Index-based items; the count comes from cards.size, so cards[it] stays in
                    // bounds, and an empty list shows no cells.
                    items(cards.size) {
                        val card = cards[it]
                        // Width/height ratio fixed at 0.5630631, so each cover is taller than
                        // wide: a 166dp-wide cell gets about 295dp height regardless of the
                        // image's own size.
                        AsyncImage(
                            model = card.coverImg, contentDescription = "", modifier = Modifier.fillMaxWidth()
                                .aspectRatio(0.5630631f).clickable {
                                    // Hands the tapped card's own data to the caller; the click
                                    // area is the full sized cover.
                                    onInvitationClick(card)
                                }
                        )
                    }
                }
            }
        }
    }
}

// The rating bar module as a Titanium app uses it; the host names the module
// `ratingbar`, as require('norrinex.ratingbar') does in the app.
var bar = ratingbar.createRatingBar({
	stars: 5,
	stepSize: 0.5,
	rating: 3
});
bar.setRating(bar.getRating() + 1.5);
bar.isIndicator = ratingbar.example() == 'hello world';
bar;
